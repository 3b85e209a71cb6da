/*
 * Holds the web view, page callback and control id captured when the scanner opens, so deliver can
 * later pass the result to sendResult.
 */
package com.telvolia.ylsfa.hybrid;

public class ScriptResultSender
{
  private String callbackName;
  private String controlId;
  private MCWebView webView;
  
  public ScriptResultSender(MCWebView webView, String callbackName, String controlId)
  {
    this.webView = webView;
    this.callbackName = callbackName;
    this.controlId = controlId;
  }
  
  public void deliver(Object result)
  {
    this.webView.sendResult(result, this.callbackName, this.controlId);
  }
}
