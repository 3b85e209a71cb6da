/*
 * Retries the web view's stored URL, hides the failure view and clears the failed flag.
 */
package com.telvolia.ylsfa.hybrid;

import android.view.View;

class ReloadClickListener
  implements View.OnClickListener
{
  final MCWebView owner;
  
  ReloadClickListener(MCWebView webView)
  {
    this.owner = webView;
  }
  
  @Override
  public void onClick(View view)
  {
    this.owner.loadUrl(this.owner.URL);
    this.owner.failed_view.setVisibility(8);
    this.owner.isloadFailed = false;
  }
}
