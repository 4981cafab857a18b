/*
 * Fetches a URL's body as text in the background, joins its lines and passes the joined text
 * through ApiClient.sanitizeText. Any exception, from a bad URL to a read failure, gives a null
 * result. onPostExecute hands the result to onTextReceived, which subclasses can override.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import vn.callerix.api.ApiClient;

public class TextFetchTask extends AsyncTask<String, Integer, String> {

	@ Override
	protected String doInBackground(String... sTask) {
		String url=sTask[0];
		try {
			URL u = new URL(url);
			URLConnection uc = u.openConnection();
			uc.connect();
            InputStream is = uc.getInputStream();                   
            // InputStreamReader without a charset uses the platform default, and readLine drops
            // line terminators, so lines are concatenated directly.
            BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
            
            String line;
            StringBuilder html = new StringBuilder();
            while((line = bfr.readLine())!= null) {
            	html.append(line);
            }
            
            
            String strJson=ApiClient.sanitizeText(html.toString());
            return strJson;
		}
		catch(Exception ex){
			ex.printStackTrace();
    		Log.e("AsyncTask", "exception");
    		return null;
		}
	}
	@Override
    protected void onPostExecute(String result) {
   		onTextReceived(result);
    }
	protected void onTextReceived(String result)
	{
		super.onPostExecute(result);
	}
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        
    }

}
