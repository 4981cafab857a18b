/*
 * Shows an about page in a WebView. buildHtml produces the page markup with a given version string
 * inserted, and getVersionName reads the installed package's version name. onCreate sets up the
 * WebView with caching off and no horizontal scrollbar. It installs AboutWebViewClient and
 * schedules AboutPageLoader to run 500 ms later on the main thread.
 */
package vn.callerix.thuvienviolet;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AboutActivity extends AppCompatActivity {
    WebView webView;

	/**
	 * version is inserted as-is between tags; a null version shows as the text null.
	 */
	public  String buildHtml(String version) {
		return "<html><head>"
			+"<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />"
			+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style type=\"text/css\" rel=\"stylesheet\">"
			+"*{margin:0;padding:0;}#content{margin-top:50px;,overflow: auto;overflow-x: hidden;}#title{font-weight:bold;"
			+"font-size:24px;}a{color:#2196F3;cursor:pointer;}"
			+"</style></head><body style=\"margin:0;padding:0;\"><center><div id=\"content\"><center><img src=\"file:///android_res/drawable/ic_launcher.png\" /></center>"
			+"<div id=\"title\">Example Library</div><div id=\"sup-title\">Phiên bản miễn phí</div><div id=\"version-name\">"+version+"</div>"
			+"<br><div id=\"version-name\"><a href=\"rating://\">Đánh giá</a></div><br>"
					+"<div id=\"version-name\"><a href=\"updating://\">Cập nhật</a></div><br><div id=\"website\">Website</div><div id=\"home-page\">"
			+"<a href=\"http://lectures.example\">http://lectures.example/</a></div><br><hr width=\"90%\"><br><div id=\"bottom\">Copyright ©2015</div><div id=\"bottom-cop\">Example Company</div><div class=\"bottom-sub\">1 Example Street, Example City</div><div class=\"bottom-sub\">Điện thoại: (00) 00 000 000 - Email: contact@company.example</div></div><br></center></body></html>";
	}
	 /**
	  * Throws NameNotFoundException if the package manager cannot find this app's package; flag 0
	  * requests no extra package details.
	  */
	 public String getVersionName() throws PackageManager.NameNotFoundException   {
		    PackageManager packageManager = getPackageManager();
		    PackageInfo packageInfo = packageManager.getPackageInfo(
		      getPackageName(), 0);  String version = packageInfo.versionName ;
		    return version;
		}
	String pendingText="",pendingText2="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		webView = (WebView) findViewById(R.id.aboutPage);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollbarFadingEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		Handler h = new Handler();
		// The loader runs after onCreate returns, because the posted task waits for the main
		// thread. That is why the WebViewClient set below is already in place when it runs.
		h.postDelayed(new AboutPageLoader(AboutActivity.this), 500);
		
		
		webView.setWebViewClient(new AboutWebViewClient(this));
	
	}

	
}
