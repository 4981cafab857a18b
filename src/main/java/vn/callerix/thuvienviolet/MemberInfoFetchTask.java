/*
 * Background task that downloads member info for one member id. onPreExecute shows
 * MemberInfoActivity's static progress bar. doInBackground then passes the params to
 * fetchMemberInfo, which reads the whole response body as text. onPostExecute hides the bar again.
 * The task shares that static progress bar with MemberInfoLoader, so the bar must be bound before
 * the task runs.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

class MemberInfoFetchTask extends AsyncTask {
  final MemberInfoActivity activity;

  MemberInfoFetchTask(MemberInfoActivity target) {
    activity=target;
  }

  /**
   * p1[0] is the member id appended to the request path. It is read outside the try block, so an
   * empty array fails instead of returning null.
   */
  protected String fetchMemberInfo(String... p1) {
	String url = "http://api.library.example/user/getinfo/src/YOUR_APP_ID/us_id/" + p1[0];
	String result = null;
	try {

	  URL memberApi = new URL(url);
	  URLConnection tc = memberApi.openConnection();
	  // Builds a lang=en cookie for the library.example domain and installs it through a new
	  // CookieManager, which becomes the process-wide default CookieHandler.
	  HttpCookie langCookie = new HttpCookie("lang", "en");
	  langCookie.setDomain("library.example");
	  langCookie.setPath("/");
	  langCookie.setVersion(0);
	  CookieManager manager = new CookieManager();
	  manager.getCookieStore().add(new URI(url), langCookie);
	  CookieHandler.setDefault(manager);
	  StringBuilder sb = new StringBuilder();
	  BufferedReader in = new BufferedReader(new InputStreamReader(tc.getInputStream()));

	  String line;
	  // Lines are joined with no separator, so line breaks in the response are dropped from the
	  // result.
	  while ((line = in.readLine()) != null) {
		sb.append(line); 
	  }
	  result = sb.toString();
	} catch (Exception e) {
	  // Any network, URI or read error is printed and the method returns null.
	  e.printStackTrace();
	}
	return result;
  }

  protected void onFetchFinished(String p1) {
    super.onPostExecute(p1);		
	MemberInfoActivity.progressBar.setVisibility(View.GONE);
  }

  @Override
  protected Object doInBackground(Object... p1) {
    // The params array is cast to String[] before its first element is used as the id.
    return fetchMemberInfo((String[]) p1);
  }
  
  @Override
  protected void onPostExecute(Object p1) {
    onFetchFinished((String) p1);
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
	MemberInfoActivity.progressBar.setVisibility(View.VISIBLE);
  }
}
