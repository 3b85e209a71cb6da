/*
 * Hosts a web page in an MCWebView and bridges it to native controls. The start URL comes from the
 * "TOURL" extra. A titleinfo JSON embedded in that URL sets the title and the right button, and
 * BackFlag decides whether the back key goes to the page's Back_Click script. The page talks back
 * through execute, which sets the title or button text or forwards a result to a page callback.
 * Barcode and file-chooser results return through onActivityResult to the stored callback or
 * chrome client.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.ylsfa.hybrid.HybridInterface;
import com.telvolia.ylsfa.hybrid.MCSChromeClient;
import com.telvolia.ylsfa.hybrid.MCSWebViewClient;
import com.telvolia.ylsfa.hybrid.MCWebView;
import com.telvolia.ylsfa.hybrid.ScriptResultSender;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class LoadURLActivity extends BaseActivity implements HybridInterface {

    protected MCWebView appView;
    private String BackFlag = "N";
    private String CustomPrintStr = "";
    private int isPrintFlag = 0;
    Button funBtn;
    TextView txttitle;
    String posstr;
    private String controlId = "";
    private String fUNCCallBack = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loadurl;
    }

    @Override
    protected void findViews() {
        funBtn = (Button) findViewById(R.id.funBtn);
        txttitle = (TextView) findViewById(R.id.txtTitle);
        // appView must exist and sit in ll_main before loadUrl is called from beforeSetViews.
        init(new MCWebView(this), new MCSWebViewClient(), new MCSChromeClient(this));
    }

    @Override
    protected void beforeSetViews() {
        String url = getIntent().getStringExtra("TOURL");

        try {
            // The titleinfo text runs from just past the 10-character key to the first literal "}"
            // after it, and is percent-decoded before being parsed as JSON.
            int titleStart = url.indexOf("titleinfo=");
            if (titleStart > 0) {
                // If no "}" follows, this gives 0 and substring throws. The catch absorbs that,
                // and also bad JSON or missing MiddleTitle or RightTitle keys, leaving the
                // layout's own texts.
                int titleend = url.indexOf("}", url.indexOf("titleinfo=")) + 1;
                String titlestr = url.substring(titleStart + 10, titleend);
                titlestr = URLDecoder.decode(titlestr, "UTF-8");
                JSONObject titlejson = new JSONObject(titlestr);
                txttitle.setText(titlejson.getString("MiddleTitle"));
                Button funBtn = (Button) findViewById(R.id.funBtn);
                funBtn.setText(titlejson.getString("RightTitle"));
            }
        } catch (Exception e) {

        }

        // BackFlag becomes "Y" when the extra equals Y in any case or the URL contains BackFlag=Y;
        // otherwise it keeps the extra's value, possibly null.
        this.BackFlag = getIntent().getStringExtra("BackFlag");
        if ((BackFlag != null) && BackFlag.equalsIgnoreCase("Y"))
            BackFlag = "Y";
        if (url.indexOf("BackFlag=Y") > 0)
            BackFlag = "Y";

        loadUrl(url);
    }

    @Override
    protected void setViews() {
        findViewById(R.id.navBack).setOnClickListener(this);
        funBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true "Re" preference triggers one reload and is then removed, so later resumes do not
        // reload again.
        if (util.getBoolean("Re", false)) {
            appView.reload();
            util.remove("Re");
        }

    }

    @Override
    public void onClick(View v) {
        // navBack is handled by super, which runs onBackPressed (the page's Back_Click or history).
        super.onClick(v);
        switch (v.getId()) {
            case R.id.funBtn:
                // Empty button text makes the tap do nothing. The text 首页 returns to
                // MainTabActivity and closes this page, and any other text calls the page's
                // AppRightClick function.
                if (!TextUtils.isEmpty(funBtn.getText().toString())) {

                    if (funBtn.getText().toString().equals("首页")) {
                        openActivity(MainTabActivity.class);
                        finish();
                    } else {
                        appView.loadUrl("javascript:AppRightClick()");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the page's Back_Click script only when BackFlag is Y and the page did not
        // fail to load. Otherwise WebView history is walked, and only at its start does the
        // activity itself handle back.
        if (!appView.isloadFailed && (this.BackFlag != null) && this.BackFlag.equalsIgnoreCase("Y")) {
            appView.loadUrl("javascript:Back_Click()");
        } else if (appView.canGoBack()) {
            appView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    public void init(MCWebView webView, MCSWebViewClient webViewClient, MCSChromeClient webChromeClient) {
        appView = webView;
        appView.setWebViewClient(webViewClient);
        appView.setWebChromeClient(webChromeClient);
        // Kept so that request 2 in onActivityResult can hand the chosen file back to the page.
        chromeClient = webChromeClient;
        // -1 is MATCH_PARENT for both width and height, with weight 1 so the WebView takes the
        // space left in ll_main.
        appView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_main);
        ll.addView(appView);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    public void clearCache() {
        appView.clearCache(true);
    }

    public void clearHistory() {
        appView.clearHistory();
    }

    public boolean backHistory() {
        if (appView != null) {
            return appView.backHistory();
        } else {
            return false;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void execute(final int callType, final String controlId, final Object revalue, final String funcCallBack) {
        try {
            // Posted to the UI thread because every branch touches views or the WebView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // -300 设置右侧按钮文字，-200 设置标题，-100 不处理，其余结果回传给网页
                    switch (callType) {

                        case -300:
                            funBtn.setText(revalue.toString());
                            break;
                        case -200:
                            txttitle.setText(revalue.toString());
                            break;
                        case -100:
                            break;
                        default:
                            appView.sendResult(revalue, funcCallBack, controlId);
                            break;
                    }

                }
            });
        } catch (Exception e) {
            Log.v("e", e.toString());
        }
    }

    private ScriptResultSender callback;
    private MCSChromeClient chromeClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 500:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Request 500 expects a "results" string list and passes only its first entry
                    // to the callback from setActivityResultCallback; a null Intent is ignored.
                    ArrayList<String> lsd = bundle.getStringArrayList("results");
                    String barcode = lsd.get(0);
                    if (callback != null) {
                        callback.deliver(barcode);
                    }
                }
                break;
            // the file the page's chooser asked for
            case 2:
                chromeClient.onFileChosen(resultCode, data);
                break;
        }
    }

    /**
     * Must be set before the request-500 result arrives, or the barcode is dropped.
     */
    public void setActivityResultCallback(ScriptResultSender callback) {
        this.callback = callback;
    }
}
