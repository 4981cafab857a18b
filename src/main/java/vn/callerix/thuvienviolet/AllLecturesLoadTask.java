/*
 * Background loader for the lectures screen. doInBackground passes its parameters to
 * fetchLectures, which downloads the text at the given URL, runs it through ApiClient.sanitizeText
 * and turns it into a c with h.b. onPreExecute shows the activity's static progress bar before the
 * download, and onPostExecute hides it once the result is back on the UI thread.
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

class AllLecturesLoadTask extends AsyncTask
{
	final AllLecturesActivity allLecturesActivity;

    AllLecturesLoadTask(AllLecturesActivity allLecturesActivity)
    {
        this.allLecturesActivity = allLecturesActivity;
    }

    protected c fetchLectures(String... strings)
    {
        c result = new c();
        // This is read before the try block, so an empty parameter array throws out of the method
        // instead of being logged.
        String categoryUrl = strings[0];

        try
        {
            URL url = new URL(categoryUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();



            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators, so a body of "a\nb" reaches sanitizeText as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = h.b(ApiClient.sanitizeText(sb.toString()));



        }
        catch (Exception ex)
        {
            // Any network or conversion failure ends here and leaves result as the empty c created
            // at the top.
            ex.printStackTrace();
            Log.e("AsyncTask", "exception");
        }

        return result;

    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        AllLecturesActivity.progressBar.setVisibility(View.VISIBLE);
    }


    protected void onPostExecute(c result)
    {
        super.onPostExecute(result);
        AllLecturesActivity.progressBar.setVisibility(View.GONE);

    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Bridges AsyncTask's untyped callback to the typed overload above, so the progress bar is
        // hidden whatever the download returned.
        onPostExecute((c) result);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return fetchLectures((String[]) params);
    }
}
