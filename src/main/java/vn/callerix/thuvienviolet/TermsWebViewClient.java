/*
 * WebView client that loads every clicked link inside the same WebView. Returning true stops the
 * system from handing the URL to another app.
 */
package vn.callerix.thuvienviolet;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsWebViewClient extends WebViewClient {
  final TermsDialogClickListener dialogListener;

  TermsWebViewClient(TermsDialogClickListener target) {
    dialogListener=target;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView p1, String url) {
    p1.loadUrl(url);
    return true;
  }
}
