/*
 * Shows a bundled offline HTML page in a WebView and records in activityName which screen sent the
 * user here. An isRotation extra equal to 1 forces landscape. Link handling and touch behaviour
 * are given to NoNetworkUrlClient and NoNetworkMoveTouchListener.
 */
package vn.callerix.thuvienviolet;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class NoNetworkActivity extends AppCompatActivity {

	private WebView webView;
	String activityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extras, no layout is set and the screen stays blank.
		if (getIntent().getExtras() != null) {
			activityName = getIntent().getExtras().getString("activity");
			setContentView(R.layout.activity_nonetwork);
			if (getIntent().getExtras().containsKey("isRotation")
					&& getIntent().getExtras().getInt("isRotation") == 1) {
				NoNetworkActivity.this
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}

			webView = (WebView) findViewById(R.id.not_avi_webview);
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			// LOAD_NO_CACHE makes the WebView skip its cache when it loads pages.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.loadUrl("file:///android_asset/not_avaiable.htm");
			// The client is set after loadUrl, and it handles navigation from the page's links.
			webView.setWebViewClient(new NoNetworkUrlClient(this));
			webView.setOnTouchListener(new NoNetworkMoveTouchListener(this));
		}
	}
}
