/*
 * Downloads the text at a URL on a background thread. doInBackground opens a connection to the
 * first parameter, reads the body line by line, joins the lines and passes the result through
 * ApiClient.sanitizeText. Any exception is printed and logged, and the task then yields null.
 */
package vn.callerix.api;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

class UrlFetchTask extends AsyncTask<String, String, String> {
	final ApiClient owner;
	UrlFetchTask(ApiClient i)
	{
		owner = i;
	}
	@Override
	protected String doInBackground(String... params) {
		try {

			URL url = new URL(params[0]);
			URLConnection urlCon = url.openConnection();
			urlCon.connect();
			InputStream is = urlCon.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuilder sire = new StringBuilder();
			// readLine strips line terminators, so the joined text has no newlines between the
			// original lines.
			while ((line = br.readLine()) != null) {
				sire.append(line);
			}

			return ApiClient.sanitizeText(sire.toString());

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AsyncTask", "exception");

		}

		return null;
	}
	@Override
	protected void onPostExecute(final String response){
		super.onPostExecute(response);
		
	}
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
	};
	
}
