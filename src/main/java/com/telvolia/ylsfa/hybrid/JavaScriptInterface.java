package com.telvolia.ylsfa.hybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;

import com.telvolia.mcsappframework.qrcode.QRCodeActivity;

import java.util.Calendar;

/**
 * The page's bridge, window.MCSAPPIF. Its methods are called on the WebView's script thread, so
 * every view is touched on the UI thread only; results go back to the page through
 * hybrid.execute.
 */
public class JavaScriptInterface
{
  private Context context;
  HybridInterface hybrid;
  private MCWebView webView;
  
  public JavaScriptInterface(Context context, MCWebView webView, HybridInterface hybrid)
  {
    this.context = context;
    this.hybrid = hybrid;
    this.webView = webView;
  }
  
  // -200: the host's title
  @JavascriptInterface
  public void SetTitle(String title)
  {
    this.hybrid.execute(-200, "", title, "");
  }
  
  // -300: the host's right button text
  @JavascriptInterface
  public void SetRightTitle(String text)
  {
    this.hybrid.execute(-300, "", text, "");
  }
  
  // Steps back in the page history; with none left, a hosting activity closes
  @JavascriptInterface
  public void Back()
  {
    this.hybrid.getActivity().runOnUiThread(new Runnable()
    {
      public void run()
      {
        if (!JavaScriptInterface.this.webView.backHistory() && (JavaScriptInterface.this.hybrid instanceof Activity)) {
          JavaScriptInterface.this.hybrid.getActivity().finish();
        }
      }
    });
  }
  
  // The picked day goes back as yyyy-MM-dd with call type 10
  @JavascriptInterface
  public void SelectDate(final String ControlID, final String FUNCCallBack)
  {
    this.hybrid.getActivity().runOnUiThread(new Runnable()
    {
      public void run()
      {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(JavaScriptInterface.this.hybrid.getActivity(), new ScriptDateSetListener(JavaScriptInterface.this, ControlID, FUNCCallBack), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
      }
    });
  }
  
  // The answer goes back with the caller's call type: "true" for OK, "false" for cancel
  @JavascriptInterface
  public void Confirm(final int CallType, final String ControlID, final String Message, final String FUNCCallBack)
  {
    this.hybrid.getActivity().runOnUiThread(new Runnable()
    {
      public void run()
      {
        new AlertDialog.Builder(JavaScriptInterface.this.hybrid.getActivity()).setMessage(Message).setCancelable(false)
          .setPositiveButton("确定", new ScriptConfirmPositiveListener(JavaScriptInterface.this, CallType, ControlID, FUNCCallBack))
          .setNegativeButton("取消", new ScriptConfirmNegativeListener(JavaScriptInterface.this, CallType, ControlID, FUNCCallBack))
          .show();
      }
    });
  }
  
  // Opens the code scanner (request 500); the host hands the first code to the page
  @JavascriptInterface
  public void Scan(final String ControlID, final String FUNCCallBack)
  {
    this.hybrid.getActivity().runOnUiThread(new Runnable()
    {
      public void run()
      {
        JavaScriptInterface.this.hybrid.setActivityResultCallback(new ScriptResultSender(JavaScriptInterface.this.webView, FUNCCallBack, ControlID));
        Intent intent = new Intent(JavaScriptInterface.this.hybrid.getActivity(), QRCodeActivity.class);
        if (JavaScriptInterface.this.hybrid instanceof Fragment) {
          ((Fragment)JavaScriptInterface.this.hybrid).startActivityForResult(intent, 500);
        } else {
          JavaScriptInterface.this.hybrid.getActivity().startActivityForResult(intent, 500);
        }
      }
    });
  }
}
