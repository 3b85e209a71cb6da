package com.telvolia.ylsfa.hybrid;

import android.view.View;

class ReloadClickListener
  implements View.OnClickListener
{
  final MCWebView this$0;
  
  ReloadClickListener(MCWebView webView)
  {
    this.this$0 = webView;
  }
  
  @Override
  public void onClick(View view)
  {
    this.this$0.loadUrl(this.this$0.URL);
    this.this$0.failed_view.setVisibility(8);
    this.this$0.isloadFailed = false;
  }
}
