package com.telvolia.ylsfa.hybrid;

public class ScriptResultSender
{
  private String callbackName;
  private String controlId;
  private MCWebView webView;
  
  public void deliver(Object result)
  {
    this.webView.sendResult(result, this.callbackName, this.controlId);
  }
}
