/*
 * Shows a KBArticle taken from the intent extra "KBArticle": a shortened title in the header and
 * the article's HTML content in a WebView.
 */
package com.telvolia.ylsfa.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.KBArticle;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

public class KBArticleDetailActivity extends BaseActivity {
    private WebView mWebView;
    private KBArticle kbArticle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void findViews() {
        mWebView = (WebView) findViewById(R.id.detail_webView);
    }

    @Override
    protected void beforeSetViews() {
        // setViews reads the title and content with no null check, so the caller must put this
        // extra.
        kbArticle = (KBArticle) getIntent().getSerializableExtra("KBArticle");
    }

    /**
     * Titles longer than 10 characters are cut to their first 10 plus "...", so a 12-character
     * title shows 10 characters and the dots. A title of 10 or fewer characters is shown whole.
     */
    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).
                setText(kbArticle.getTitle().length() > 10 ? kbArticle.getTitle().substring(0, 10) + "..." : kbArticle.getTitle());
        findViewById(R.id.navBack).setOnClickListener(this);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Colour 0 is fully transparent, so the layout behind the WebView shows through.
        mWebView.setBackgroundColor(0); // 设置背景色
        // With a null base URL, the content is rendered as UTF-8 HTML and no page is fetched.
        mWebView.loadDataWithBaseURL(null, kbArticle.getContent(), "text/html", "utf-8", null);
    }
}
