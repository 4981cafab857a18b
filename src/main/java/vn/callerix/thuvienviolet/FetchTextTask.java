/*
 * Background task that downloads the text at the URL given as its first parameter, joins its lines
 * and passes the result through ApiClient.sanitizeText. Subclasses can override deliverResult to
 * receive that result, which onPostExecute hands over on the UI thread.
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

public class FetchTextTask extends AsyncTask<String, Integer, String> {
	@Override
	protected String doInBackground(String... params) {
		return fetchText(params);
	}
	
	protected String fetchText(String... params) {
		String url = params[0];
		String response = null;
		try {
			URL javaUrl = new URL(url);
			URLConnection conn = javaUrl.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuilder sb = new StringBuilder();
			// readLine strips line terminators and none are added back, so a two-line reply "a\nb"
			// becomes "ab".
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			response = ApiClient.sanitizeText(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AsyncTask", "exception");
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}
	
	protected void deliverResult(String result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
