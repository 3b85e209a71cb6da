package com.telvolia.ylsfa.hybrid;

import android.app.Activity;

public abstract interface HybridInterface
{
  public abstract void execute(int callType, String controlId, Object result, String callbackName);
  
  public abstract Activity getActivity();
  
  // Receives the scanner result of request 500 for the page
  public abstract void setActivityResultCallback(ScriptResultSender sender);
}
