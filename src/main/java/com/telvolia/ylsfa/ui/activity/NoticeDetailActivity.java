/*
 * Shows one notice taken from the "Notice" intent extra: findViews binds the web view,
 * beforeSetViews reads the notice, and setViews renders its topic and HTML body and marks it read
 * if it was unread. setViews dereferences the notice, so the extra must be present.
 */
package com.telvolia.ylsfa.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.telvolia.ylsfa.model.entity.Notice;
import com.telvolia.ylsfa.presenter.NoticePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

public class NoticeDetailActivity  extends BaseActivity  {

	private WebView mWebView;
	private NoticePresenter presenter;
	private Notice notice ;
	@Override
	protected int getContentViewId() {
		return R.layout.activity_notice_detail;
	}

	@Override
	protected void findViews() {
		mWebView=(WebView) findViewById(R.id.detail_webView);		
	}

	@Override
	protected void beforeSetViews() {
		presenter = new NoticePresenter();
		notice = (Notice) getIntent().getSerializableExtra("Notice");
	}

	@Override
	protected void setViews() {
		((TextView) this.findViewById(R.id.txtTitle)).setText(notice.getTopic().length() > 10 ? notice.getTopic().substring(0, 10) + "..." : notice.getTopic());
		findViewById(R.id.navBack).setOnClickListener(this);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Colour 0 is fully transparent, so the layout background shows behind the page.
		mWebView.setBackgroundColor(0);
		mWebView.loadDataWithBaseURL(null, notice.getContent(), "text/html", "utf-8", null);
		if(!notice.getHasRead())
		{
			presenter.markAsRead(notice.getID());
		}
	}
}
