/*
 * Routes link navigation in an MCWebView. tel, geo, mailto, sms and market links go to other apps
 * through intents, and a startactivity link launches one of the app's own activities with params
 * supplied as JSON. Anything else loads in the same view or, after setisTONew(true), in a new
 * LoadURLActivity. Load errors swap the page for a blank one and bring up the view's failure
 * panel.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvolia.ylsfa.ui.activity.LoadURLActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MCSWebViewClient
  extends WebViewClient
{
  private static final String TAG = "MCSWebViewClient";
  private boolean isTONew = false;
  
  public void setisTONew(boolean isTONew)
  {
    this.isTONew = isTONew;
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Checks run in this order and every branch returns true, so the WebView never loads a URL by
    // itself. When no app can handle an intent, the error is only logged.
    if (url.startsWith("tel:")) {
      try
      {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error dialing " + url + ": " + e.toString());
      }
    } else if (url.startsWith("geo:")) {
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error showing map " + url + ": " + e.toString());
      }
    } else if (url.indexOf("startactivity:") >= 0) {
      try
      {
        // the part after the first ':' is a JSON object naming the activity and its params
        JSONObject request = new JSONObject(url.substring(url.indexOf(":") + 1));
        Intent intent = new Intent();
        // When the context is a host, that activity's own Intent object is reused, so its extras
        // travel with the new activity and its component is overwritten; otherwise a fresh Intent
        // is used. Example: startactivity:{"ActivityName":"X","Params":"p"} starts
        // com.telvolia.ylsfa.ui.activity.X with extra Params set to p. A missing key throws
        // JSONException, which is only printed.
        if (HybridInterface.class.isInstance(view.getContext())) {
          intent = ((HybridInterface)view.getContext()).getActivity().getIntent();
        }
        intent.setClassName(view.getContext(), "com.telvolia.ylsfa.ui.activity." + request.getString("ActivityName"));
        intent.putExtra("Params", request.getString("Params"));
        view.getContext().startActivity(intent);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error starting activity " + url + ": " + e.toString());
      }
    } else if (url.startsWith("mailto:")) {
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error sending email " + url + ": " + e.toString());
      }
    } else if (url.startsWith("sms:")) {
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Example: sms:12345?body=hi gives address 12345 and, because the query starts with body=,
        // sms_body hi. Without a '?', everything after the four-character prefix is the address.
        int queryStart = url.indexOf('?');
        String address;
        if (queryStart == -1) {
          address = url.substring(4);
        } else {
          address = url.substring(4, queryStart);
          String query = Uri.parse(url).getQuery();
          if ((query != null) && (query.startsWith("body="))) {
            intent.putExtra("sms_body", query.substring(5));
          }
        }
        intent.setData(Uri.parse("sms:" + address));
        intent.putExtra("address", address);
        intent.setType("vnd.android-dir/mms-sms");
        view.getContext().startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error sending sms " + url + ":" + e.toString());
      }
    } else if (url.startsWith("market:")) {
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        Log.e("MCSWebViewClient", "Error loading Google Play Store: " + url, e);
      }
    } else if (this.isTONew) {
      // Only URLs that matched no scheme above reach this point; the target travels in the TOURL
      // extra.
      Intent intent = new Intent();
      intent.putExtra("TOURL", url);
      intent.setClass(view.getContext(), LoadURLActivity.class);
      view.getContext().startActivity(intent);
    } else {
      view.loadUrl(url);
    }
    return true;
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
    MCWebView webView = (MCWebView)view;
    // A blank page replaces the WebView's own error content, and URL keeps the address that
    // failed. failed_view is created only by the MCWebView(Context, HybridInterface) constructor.
    // With the other constructors it is null, so the exception is swallowed and isloadFailed stays
    // unchanged.
    webView.loadData("<html><body><h1></h1></body></html>", "text/html", "UTF-8");
    webView.URL = failingUrl;
    try
    {
      webView.failed_view.setVisibility(0);
      webView.isloadFailed = true;
    }
    catch (Exception e) {}
  }
}
