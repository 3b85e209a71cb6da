/*
 * Chrome callbacks for an MCWebView: page load progress drives the view's own progress bar, script
 * confirm() calls become native dialogs, and file inputs open a system chooser whose answer the
 * host feeds back through onFileChosen. The pending file callback is the only state kept between
 * calls; it is set when the chooser opens and cleared once a value is delivered.
 */
package com.telvolia.ylsfa.hybrid;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MCSChromeClient
  extends WebChromeClient
{
  private HybridInterface hybrid;
  private ValueCallback<Uri> fileCallback;
  
  public MCSChromeClient(HybridInterface hybrid)
  {
    this.hybrid = hybrid;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    MCWebView webView = (MCWebView)view;
    try
    {
      // At 100 the bar gets visibility 8. Below 100 it is moved out of that state if it is in it,
      // and then its position is set, so a new load that starts after a finished one shows
      // progress again.
      if (progress == 100) {
        webView.progressbar.setVisibility(8);
      } else {
        if (webView.progressbar.getVisibility() == 8) {
          webView.progressbar.setVisibility(0);
        }
        webView.progressbar.setProgress(progress);
      }
    }
    catch (Exception e) {}
    super.onProgressChanged(view, progress);
  }
  
  @Override
  public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
  {
    // Returning true tells the WebView that this dialog answers the script. Each way out of the
    // dialog (either button, cancel, or the back key) has its own listener holding the same
    // JsResult.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.hybrid.getActivity());
    builder.setMessage(message);
    builder.setTitle("Confirm");
    builder.setCancelable(true);
    builder.setPositiveButton(17039370, new JsConfirmPositiveListener(this, result));
    builder.setNegativeButton(17039360, new JsConfirmNegativeListener(this, result));
    builder.setOnCancelListener(new JsConfirmCancelListener(this, result));
    builder.setOnKeyListener(new JsConfirmBackKeyListener(this, result));
    builder.create();
    builder.show();
    return true;
  }
  
  public void openFileChooser(ValueCallback<Uri> callback)
  {
    openFileChooser(callback, "*/*");
  }
  
  public void openFileChooser(ValueCallback<Uri> callback, String acceptType)
  {
    openFileChooser(callback, acceptType, null);
  }
  
  public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture)
  {
    // Every overload ends here. acceptType and capture are not used, the chooser always asks for
    // any type, and a newer call replaces a callback that is still waiting. Request code 2 is the
    // one the host must route to onFileChosen.
    this.fileCallback = callback;
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("*/*");
    this.hybrid.getActivity().startActivityForResult(Intent.createChooser(intent, "File Browser"), 2);
  }
  
  // The host hands on the result of request 2; the page gets the picked file, or null when none was picked
  public void onFileChosen(int resultCode, Intent data)
  {
    if (this.fileCallback != null) {
      this.fileCallback.onReceiveValue(resultCode == -1 && data != null ? data.getData() : null);
      this.fileCallback = null;
    }
  }
}
