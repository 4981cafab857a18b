/*
 * Downloads and converts one response on a background thread, like the other fetch tasks, and also
 * records a page string. It toggles the static LessonsActivity.progressBar only while that page
 * string equals "1", so later pages load without changing the bar.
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

import vn.callerix.api.ApiClient;

class LessonsFetchTask extends AsyncTask {
    final LessonsActivity activity;

    LessonsFetchTask(
    LessonsActivity itemactivity) {
        super();
        activity = itemactivity;
    }

    /**
     * Expects at least two strings: the URL, then the page number. s[1] is read before the try
     * block, so a one-element array throws ArrayIndexOutOfBoundsException out of the task instead
     * of returning the default b.b.Preferences.
     */
    protected b.b.c fetchJson(String[] s) {
        b.b.c data = new b.b.Preferences();
        String url = s[0];
        page = s[1];
        try {
            URLConnection conn = new URL(url).openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            BufferedReader reader=new BufferedReader(new InputStreamReader(in));
            StringBuilder builder=new StringBuilder();
            String line=null;
            while((line=reader.readLine())!=null) {
                builder.append(line);
            }
            line = builder.toString();
            data = b.b.h.b(ApiClient.sanitizeText(line));
        }catch (Exception ex){
            ex.printStackTrace();
            Log.e("AsyncTask","exception");
        }
        return data;
    }

    protected void hideLoading(b.b.c data) {
        super.onPostExecute(data);
        if(page.equals("1")){LessonsActivity.progressBar.setVisibility(View.GONE);}
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return fetchJson(java.util.Arrays.copyOf(aobj, aobj.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object obj) {
        hideLoading((b.b.c)obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(page.equals("1")){LessonsActivity.progressBar.setVisibility(View.VISIBLE);}
    }

    /**
     * Defaults to "1" and holds the page from the latest fetchJson call. It is compared with
     * equals, so any other text, even "01", counts as a later page.
     */
    String page="1";
}
