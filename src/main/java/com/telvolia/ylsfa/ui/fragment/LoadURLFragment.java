package com.telvolia.ylsfa.ui.fragment;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvolia.ylsfa.hybrid.MCSChromeClient;
import com.telvolia.ylsfa.hybrid.MCSWebViewClient;
import com.telvolia.ylsfa.hybrid.MCWebView;
import com.telvolia.ylsfa.hybrid.ScriptResultSender;
import com.telvolia.ylsfa.hybrid.HybridInterface;
import com.telvolia.ylsfa.ui.common.BaseFragment;
import com.telvolia.ylyogurt.R;

/**
 * Hosts an MCWebView inside the ll_main layout and loads the URL passed in the "TOURL" argument.
 */
public class LoadURLFragment extends BaseFragment implements HybridInterface {
    protected MCWebView appView;

    private ScriptResultSender callback;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_loadurl;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void beforeSetViews() {

    }

    @Override
    protected void setViews() {
        // The view and clients are built here and passed to init, which stores the view in the
        // appView field. loadUrl depends on that field, so init must run first.
        // The fragment, not its host activity, is the page's HybridInterface.
        MCWebView appView = new MCWebView(getActivity(), this);
        MCSWebViewClient client = new MCSWebViewClient();
        MCSChromeClient chromeClient = new MCSChromeClient(this);
        String web = getArguments().getString("TOURL");
        init(appView,client,chromeClient);
        loadUrl(web);

    }

    @Override
    public void onResume() {
        super.onResume();
        // reload once when the "Re" flag has been set elsewhere, then clear it
        if (util.getBoolean("Re",false)){
            appView.reload();
            util.remove("Re");
        }
    }

    /**
     * Must run after the layout exists, because it adds the view into ll_main. With weight 1.0 the
     * view takes up the remaining space.
     */
    public void init(MCWebView appView, MCSWebViewClient client, MCSChromeClient chromeClient) {
        this.appView = appView;
        this.appView.setWebViewClient(client);
        this.appView.setWebChromeClient(chromeClient);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        this.appView.setLayoutParams(params);
        LinearLayout linearLayout = (LinearLayout) getView(R.id.ll_main);
        linearLayout.addView(this.appView);

    }


    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    @Override
    public void execute(final int opt, final String msg, final Object value, final String callbackMethod) {
        // The tab has no title bar of its own, so title and right button (-200/-300) and -100 are
        // left to the host; other results go back to the page on the UI thread.
        if (opt > -100) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    appView.sendResult(value, callbackMethod, msg);
                }
            });
        }
    }

    public void clearCache() {
        appView.clearCache(true);
    }

    public void clearHistory() {
        appView.clearHistory();
    }

    /**
     * Returns false if init has not run yet.
     */
    public boolean backHistory() {
        if (appView != null)
            return appView.backHistory();
        else
            return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 500 is handled. Like LoadURLActivity it reads the first entry of the
        // "results" list, which is dropped when no data came back or no callback is set.
        switch (requestCode) {
            case 500:
                if (data != null) {
                    String word = data.getExtras().getStringArrayList("results").get(0);
                    if (callback != null)
                        callback.deliver(word);
                }
                break;

        }
    }

    /**
     * Replaces any earlier sender, so only the latest one receives results.
     */
    public void setActivityResultCallback(ScriptResultSender sender) {
        callback = sender;
    }
}
