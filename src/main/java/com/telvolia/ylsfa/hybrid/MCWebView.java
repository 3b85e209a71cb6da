/*
 * WebView subclass that hosts the hybrid pages. Each constructor resolves the HybridInterface
 * host, adds a thin progress bar as a child view, reads launch options from the host activity's
 * intent, and then configures settings and installs the MCSAPPIF script bridge. The same host
 * reference is used by getProperty, setup, the chrome client and the bridge. Native results return
 * to the page through sendResult, which turns them into a javascript: URL call.
 */
package com.telvolia.ylsfa.hybrid;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.telvolia.ylyogurt.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class MCWebView
  extends WebView
{
  public static final String TAG = "MCWebView";
  /**
   * Set by MCSWebViewClient to the address whose load failed.
   */
  public String URL;
  private HybridInterface hybrid;
  public View failed_view;
  /**
   * Set to true when a load fails and failed_view is present.
   */
  public boolean isloadFailed = false;
  public ProgressBar progressbar;
  
  public MCWebView(Context context)
  {
    // A Context that implements HybridInterface serves as its own host; any other Context gives a
    // null host, which the next constructor only logs.
    this(context, HybridInterface.class.isInstance(context) ? (HybridInterface)context : null);
  }
  
  // For hosts that are not the Context itself, such as a fragment
  public MCWebView(Context context, HybridInterface hybrid)
  {
    super(context);
    if (hybrid != null) {
      this.hybrid = hybrid;
    } else {
      Log.d("MCWebView", "Your activity must implement HybridInterface to work");
    }
    this.progressbar = new ProgressBar(context, null, 16842872);
    this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
    // Only this constructor inflates failed_view and wires its reload button. It sets neither a
    // chrome client nor a web view client itself.
    this.failed_view = LayoutInflater.from(context).inflate(R.layout.layout_load_failed, this, false);
    this.failed_view.setVisibility(8);
    this.failed_view.findViewById(R.id.bt_reload).setOnClickListener(new ReloadClickListener(this));
    addView(this.progressbar);
    addView(this.failed_view);
    loadConfiguration();
    setup();
  }
  
  public MCWebView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (HybridInterface.class.isInstance(context)) {
      this.hybrid = ((HybridInterface)context);
    } else {
      Log.d("MCWebView", "Your activity must implement HybridInterface to work");
    }
    this.progressbar = new ProgressBar(context, null, 16842872);
    this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
    addView(this.progressbar);
    setWebChromeClient(new MCSChromeClient(this.hybrid));
    setWebViewClient(new MCSWebViewClient());
    loadConfiguration();
    setup();
  }
  
  public MCWebView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    if (HybridInterface.class.isInstance(context)) {
      this.hybrid = ((HybridInterface)context);
    } else {
      Log.d("MCWebView", "Your activity must implement HybridInterface to work");
    }
    this.progressbar = new ProgressBar(context, null, 16842872);
    this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
    addView(this.progressbar);
    // This form sets a chrome client but no MCSWebViewClient.
    setWebChromeClient(new MCSChromeClient(this.hybrid));
    loadConfiguration();
    setup();
  }
  
  @TargetApi(11)
  public MCWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing)
  {
    super(context, attrs, defStyle, privateBrowsing);
    if (HybridInterface.class.isInstance(context)) {
      this.hybrid = ((HybridInterface)context);
    } else {
      Log.d("MCWebView", "Your activity must implement HybridInterface to work");
    }
    this.progressbar = new ProgressBar(context, null, 16842872);
    this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
    addView(this.progressbar);
    setWebChromeClient(new MCSChromeClient(this.hybrid));
    setWebViewClient(new MCSWebViewClient());
    loadConfiguration();
    setup();
  }
  
  private void loadConfiguration()
  {
    // getProperty lowercases the key, so this reads the fullscreen extra. Any value whose text is
    // "true", such as a Boolean true, changes the window flags; anything else, including a missing
    // extra, leaves them as they are.
    if ("true".equals(getProperty("Fullscreen", "false")))
    {
      this.hybrid.getActivity().getWindow().clearFlags(2048);
      this.hybrid.getActivity().getWindow().setFlags(1024, 1024);
    }
  }
  
  @SuppressLint({"SetJavaScriptEnabled"})
  private void setup()
  {
    setInitialScale(0);
    setVerticalScrollBarEnabled(false);
    setHorizontalScrollBarEnabled(false);
    setScrollBarStyle(8);
    requestFocusFromTouch();
    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setBuiltInZoomControls(false);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setSupportMultipleWindows(true);
    try
    {
      // setNavDump only exists on old WebSettings; enable it on pre-Honeycomb HTC devices
      Method navDumpMethod = WebSettings.class.getMethod("setNavDump", new Class[] { Boolean.TYPE });
      Log.d("MCWebView", "MCWebView is running on device made by: " + Build.MANUFACTURER);
      if ((Build.VERSION.SDK_INT < 11) && (Build.MANUFACTURER.contains("HTC"))) {
        navDumpMethod.invoke(settings, new Object[] { Boolean.valueOf(true) });
      }
    }
    catch (NoSuchMethodException e)
    {
      Log.d("MCWebView", "We are on a modern version of Android, we will deprecate HTC 2.3 devices in 2.8");
    }
    catch (IllegalArgumentException e)
    {
      Log.d("MCWebView", "Doing the NavDump failed with bad arguments");
    }
    catch (IllegalAccessException e)
    {
      Log.d("MCWebView", "This should never happen: IllegalAccessException means this isn't Android anymore");
    }
    catch (InvocationTargetException e)
    {
      Log.d("MCWebView", "This should never happen: InvocationTargetException means this isn't Android anymore.");
    }
    settings.setSaveFormData(false);
    settings.setSavePassword(false);
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);
    // The app cache settings sit in their own try block, so a failure there, for example a null
    // host while resolving the cache directory, skips only the rest of this block.
    try
    {
      settings.setAppCacheMaxSize(5242880L);
      settings.setAppCachePath(this.hybrid.getActivity().getApplicationContext().getDir("database", 0).getPath());
      settings.setAppCacheEnabled(true);
    }
    catch (Exception e) {}
    getSettings().getUserAgentString();
    new IntentFilter().addAction("android.intent.action.CONFIGURATION_CHANGED");
    setBackgroundColor(Color.rgb(240, 240, 240));
    // The bridge is registered under MCSAPPIF with the same host, so page script reaches
    // JavaScriptInterface, which posts dialogs and the scanner to the host activity.
    addJavascriptInterface(new JavaScriptInterface(getContext(), this, this.hybrid), "MCSAPPIF");
  }
  
  /**
   * Steps back one page when history allows and reports whether it did; JavaScriptInterface.Back
   * finishes a hosting activity on false.
   */
  public boolean backHistory()
  {
    if (super.canGoBack())
    {
      super.goBack();
      return true;
    }
    return false;
  }
  
  public String getProperty(String name, String defaultValue)
  {
    // Keys are lowercased with the default locale before lookup, and any stored value is turned
    // into text. Example: getProperty("Fullscreen", "false") with no extras returns "false"; if
    // reading the intent throws, for instance with no host, the result is "" rather than the
    // default.
    try
    {
      Bundle extras = this.hybrid.getActivity().getIntent().getExtras();
      if (extras != null) {
        Object value = extras.get(name.toLowerCase(Locale.getDefault()));
        if (value != null) {
          defaultValue = value.toString();
        }
      }
    }
    catch (Exception e)
    {
      defaultValue = "";
    }
    return defaultValue;
  }
  
  public void sendResult(Object result, String callbackName, String controlId)
  {
    // An empty controlId calls callback('result'); otherwise the call is
    // callback('controlId','result'). Example: result it's, callback onScan and controlId c1 give
    // javascript:onScan('c1','it\'s').
    if (TextUtils.isEmpty(controlId.toString())) {
      loadUrl("javascript:" + callbackName + "('" + escapeForScript(result.toString()) + "')");
    } else {
      loadUrl("javascript:" + callbackName + "('" + escapeForScript(controlId) + "','" + escapeForScript(result.toString()) + "')");
    }
  }
  
  // Escapes a value for use inside a single-quoted JavaScript string literal
  private static String escapeForScript(String value)
  {
    // Backslashes are doubled first, so the escapes added for quotes and line breaks are not
    // escaped a second time.
    return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
  }
}
