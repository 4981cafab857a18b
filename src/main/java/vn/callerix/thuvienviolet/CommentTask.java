/*
 * Sends a comment as a form-encoded UTF-8 POST on a background thread and returns the reply body.
 * postComment is static so that other tasks can reuse the same request, and doInBackground only
 * forwards its parameters to it.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a comment: params are url, entry id, content, sid. Returns the reply XML.
 */
class CommentTask extends AsyncTask<String, Void, String> {

    final DetailActivity activity;

    CommentTask(DetailActivity activity) {
        this.activity = activity;
    }

    static String postComment(String... params) {
        // Stays empty when the server answers with anything but 200 or when any step throws,
        // including a params array shorter than four, so callers get "" for every failure.
        String response = "";
        try {
            String data = "entry_id=" + URLEncoder.encode(params[1], "UTF-8")
                    + "&content=" + URLEncoder.encode(params[2], "UTF-8")
                    + "&sid=" + URLEncoder.encode(params[3], "UTF-8");

            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

            OutputStream os = conn.getOutputStream();
            os.write(data.getBytes("UTF-8"));
            os.close();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                // readLine drops line breaks, so the reply's lines are joined with no separator.
                while ((line = br.readLine()) != null)
                    response += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected String doInBackground(String... params) {
        return postComment(params);
    }
}
