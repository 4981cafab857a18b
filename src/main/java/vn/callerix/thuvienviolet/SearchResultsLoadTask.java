/*
 * Background search for SearchResultsActivity. doInBackground passes a query and a start index to
 * fetchSearchResults. That method builds a custom search request, sends a GET, and wraps the
 * response body in a c stored in the result field. The activity's progress bar is shown before the
 * request and hidden once the result arrives.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

import b.b.c;
import vn.callerix.api.ApiClient;

class SearchResultsLoadTask extends AsyncTask
{
	final SearchResultsActivity searchResultsActivity;

    SearchResultsLoadTask(SearchResultsActivity searchResultsActivity)
    {
        this.searchResultsActivity = searchResultsActivity;
    }


    /**
     * Starts as an empty c and is replaced only after a successful read, so a 403 or any exception
     * returns this empty value.
     */
    c result = new c();




    protected void onPreExecute()
    {
        super.onPreExecute();
        searchResultsActivity.progressBar.setVisibility(View.VISIBLE);
    }


    protected c fetchSearchResults(String... strings)
    {

        try
        {
            String searchQuery = strings[0];
            // strings[1] is the start index; a non-numeric value throws NumberFormatException,
            // which is caught below.
            int startNumber = Integer.parseInt(strings[1]);


            // Pick one of the configured API keys at random
            Random rand = new Random();
            // nextInt(n) returns 0 to n-1, so with three keys r is 0, 1 or 2.
            int r = rand.nextInt(ApiClient.API_KEYS.length);
            // The engine id and query are UTF-8 URL-encoded, so "toán 10" becomes "to%C3%A1n+10";
            // startNumber is appended as a plain integer.
            String searchUrl = "https://www.googleapis.com/customsearch/v1?key=" + ApiClient.API_KEYS[r] + "&cx=" + URLEncoder.encode("YOUR_SEARCH_ENGINE_ID", "UTF-8") + "&q=" + URLEncoder.encode(searchQuery, "UTF-8") + "&start=" + startNumber + "&cref=http://site.example&prettyPrint=false&alt=json";


            URL url = new URL(searchUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
            urlConnection.setRequestProperty("Accept","*/*");
            urlConnection.addRequestProperty("Referer", "http://site.example");

            // getResponseCode sends the request. Other error codes make getInputStream throw,
            // which ends in the catch below.
            if (urlConnection.getResponseCode() != 403)
            {


                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null)
                    sb.append(line);

                result = new c(sb.toString());
            }

            urlConnection.disconnect();

        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return result;




    }

    protected void onPostExecute(c result)
    {
        super.onPostExecute(result);
        searchResultsActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Forwards the raw AsyncTask callback to the typed overload, which hides the progress bar.
        onPostExecute((c) result);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return fetchSearchResults((String[]) params);
    }

}
