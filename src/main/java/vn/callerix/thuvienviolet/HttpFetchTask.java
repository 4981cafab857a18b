/*
 * Background HTTP GET helper: doInBackground fetches the first URL given, joins its response lines
 * and passes them through ApiClient.sanitizeText. onPostExecute hands that result, or null after
 * any failure, to deliverResult, which subclasses can override to consume it.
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

public class HttpFetchTask extends AsyncTask<String, Void, String> {
    public static final String TAG = "AsyncTask";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchUrl(params);
    }

    @Override
    protected void onPostExecute(String s) {
        deliverResult(s);
    }

    protected String fetchUrl(String... url) {
        URL aURL;
        URLConnection conn;
        // Only the first argument is used; any further URLs are ignored.
        String requestUrl = url[0];
        StringBuilder sb;
        BufferedReader in;
        String inputLine;

        try {
            aURL = new URL(requestUrl);
            conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            in = new BufferedReader(new InputStreamReader(is));

            sb = new StringBuilder();
            // Line breaks are dropped, so response lines "a" and "b" become "ab".
            while ((inputLine = in.readLine()) != null) {
                sb.append(inputLine);
            }

            return ApiClient.sanitizeText(sb.toString());
        } catch (Exception e) {
            // Any exception, from a malformed URL to a read error, ends here and yields null.
            e.printStackTrace();
            Log.e(TAG, "exception");
            return null;
        }
    }

    protected void deliverResult(String s) {
        super.onPostExecute(s);
    }
}
