package com.telvolia.ylsfa.hybrid;

import android.content.Context;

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
}
