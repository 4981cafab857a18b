/*
 * Runs one HTTP GET off the main thread and parses the body into a c object for
 * UserPostListFragment. It shows that fragment's static loading bar before the fetch and hides it
 * once done.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import b.b.c;
import b.b.h;
import vn.callerix.api.ApiClient;

public class UserPostFetchTask  extends AsyncTask<String, String, c> {
            

  /**
   * Only args[0] is read, before the try, so a call with no URL throws rather than returning the
   * empty result.
   */
  protected c loadJson(String... args) {
	  		String jsonText = "";
	        String address = args[0];
	        c pre = new c();
	        try {
	        		URL oracle = new URL(address);	
	            	URLConnection yc = oracle.openConnection();		            
	                yc.connect();
	                InputStream in = yc.getInputStream();
	                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	                StringBuilder builder = new StringBuilder();
	                String line = null;
	                // readLine removes line endings, so the lines are joined with no separator
	                // before ApiClient.sanitizeText and h.b.
	                while ((line = reader.readLine()) != null) {
	                    builder.append(line);
	                }
	                jsonText = builder.toString();
	                String text = ApiClient.sanitizeText(jsonText);
	                pre = h.b(text);
                
	        } catch (Exception e) {
	                e.printStackTrace();
	                Log.e("AsyncTask",  "exception");
	        }
	        return pre;   
  }

  protected void hideProgress(c result)
  {
    super.onPostExecute(result);
    // loadingBar is static and set by UserPostListFragment.onCreateView, which must have run
    // first.
    UserPostListFragment.loadingBar.setVisibility(View.GONE);
  }

@Override
protected c doInBackground(String... params) {
	return loadJson(params);
}

@Override
protected void onPostExecute(c result) {
	hideProgress(result);
}

@Override
protected void onPreExecute() {
	
	super.onPreExecute();
	UserPostListFragment.loadingBar.setVisibility(View.VISIBLE);
}

}
