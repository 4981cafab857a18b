/*
 * Shows the registration terms in a dialog when clicked. Each click builds a new AlertDialog with
 * a black 14sp custom title and a WebView holding the HTML from getTermsHtml, plus a close button.
 * The HTML loads with a null base URL as UTF-8, and links tapped inside it open in the same
 * WebView through TermsWebViewClient.
 */
package vn.callerix.thuvienviolet;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

class TermsDialogClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  TermsDialogClickListener(RegisterActivity target) {
    activity=target;
  }

  @Override
  public void onClick(View p1) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
	TextView title = new TextView(activity);
	title.setText("Điều khoản đăng ký thành viên");
	title.setTextSize(14);
	title.setTextColor(Color.BLACK);
	alertDialog.setCustomTitle(title);

	WebView wv = new WebView(activity);
	wv.getSettings().setDefaultTextEncodingName("utf-8");
	wv.loadDataWithBaseURL(null, activity.getTermsHtml(), "text/html", "UTF-8", null);

	wv.setWebViewClient(new TermsWebViewClient(this));

	alertDialog.setView(wv);

	// The negative button uses TermsDialogDismissListener, which only dismisses the dialog.
	alertDialog.setNegativeButton("Đóng",
		new TermsDialogDismissListener(this));
	alertDialog.show();
  }

}
