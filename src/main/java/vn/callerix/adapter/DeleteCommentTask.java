/*
 * Background task that posts a delete request as a URL-encoded form and returns the response body
 * as a string. doInBackground expects three strings in this order: endpoint URL, comment id and
 * session id. postRequest sends the last two as cm_id and sid.
 */
package vn.callerix.adapter;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

class DeleteCommentTask extends AsyncTask {

    final DeletableCommentAdapter adapter;

    DeleteCommentTask(DeletableCommentAdapter adapter) {

        this.adapter = adapter;
    }

    protected String postRequest(String... params) {
        String response = "";

        try {
            // prepare data
            String url = params[0];
            String id = params[1];
            String sid = params[2];

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("cm_id", id);
            data.put("sid", sid);

            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();

            // Read and connect timeouts of 15 seconds each limit how long the waiting caller can
            // be held.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(this.adapter.encodeParams(data));
            writer.flush();
            writer.close();
            os.close();


            int responseCode = conn.getResponseCode();

            // Any status other than 200, like any caught exception, returns the empty string set
            // above.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Lines are joined without their line breaks.
                while ((line = br.readLine()) != null)
                    response += line;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The varargs array is cast to String[]; ConfirmDeleteListener passes a String[], so the
        // cast succeeds.
        return postRequest((String[]) params);
    }
}
