/*
 * Builds the home screen's list of categories, each shown with its first lectures, from a category
 * tree handed in by newInstance. onCreate walks the tree's items and for each one calls
 * getLecturesInfo, which downloads that category's XML listing on a background task, blocks until
 * it arrives and converts it to JSON. Categories with at least one lecture and a positive total
 * become HomeMenu entries in the list that feeds the adapter, and onCreateView then binds that
 * adapter to a RecyclerView. getXMLStringAsyncTask is static and is also used by
 * ContentItemFragment.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import vn.callerix.adapter.ContentHomeAdapter;
import vn.callerix.adapter.EndlessRecyclerOnScrollListener;
import vn.callerix.beans.HomeMenu;
import vn.callerix.beans.Lecture;
import vn.callerix.httpclient.HttpClientHelper;

public class ContentHomeFragment extends Fragment {
    ViewGroup viewGroup;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout refreshLayout;

    ContentHomeAdapter adapter;
    Context context;
    static final String url = "http://ppoint.library.example/blog/gettree/filter";
    private HttpClientHelper httpClient;

    private ArrayList<HomeMenu> menus = new ArrayList<>();
    private JSONObject mainObj = new JSONObject();

    /**
     * Sets fields directly rather than through arguments, so the tree is only present when the
     * fragment is made here; onCreate reads mainObj and would find an empty object otherwise.
     */
    public static ContentHomeFragment newInstance(Context context, JSONObject obj)
    {
        ContentHomeFragment fm = new ContentHomeFragment();
        fm.context = context;
        fm.mainObj = obj;
        return fm;
    }
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The XML-to-JSON conversion gives a single JSONObject when there is one item element
            // and a JSONArray when there are several, so a lone item is wrapped to let the loop
            // treat both cases alike.
            Object value = mainObj.getJSONObject("tree").get("item");
            JSONArray objItem = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < objItem.length(); i++) {
                HomeMenu menu = new HomeMenu();

                JSONObject item = (JSONObject)objItem.get(i);
                String title = item.getString("text");

                // The first two characters of the id string are dropped before parsing; if the
                // rest is not a plain integer, NumberFormatException is thrown, and the
                // JSONException handler below does not catch it.
                int id = Integer.parseInt(item.getString("id").substring(2));

                ArrayList<Lecture> lectures = new ArrayList<>();
                JSONObject obj;


                // Items with this id get no HomeMenu and trigger no network request.
                if (id != 8048895)
                {
                    obj = getLecturesInfo(id);
                    JSONArray arr = new JSONArray();
                    arr = obj.getJSONArray("lectures");
                    for (int j = 0; j < arr.length(); j++)
                    {
                        // getLecturesInfo stores the Lecture objects themselves in its JSONArray,
                        // so get(j) returns a Lecture and the cast holds.
                        Lecture lecture = (Lecture) arr.get(j);
                        lectures.add(lecture);
                    }

                    int total = obj.getInt("total");
                    // A category is kept only if it has both parsed lectures and a positive total;
                    // for example, total 5 with no node elements leaves it out.
                    if (lectures.size() > 0 && total > 0) {
                        menu.setId(id);
                        menu.setName(title);
                        menu.setItem(item);
                        menu.setLectures(lectures);
                        menu.setTotal(total);
                        menus.add(menu);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter wraps the same list built above, so it shows only the menus collected before
        // any JSON error stopped the loop.
        adapter = new ContentHomeAdapter(getActivity(), menus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and kept in the field, so going back to this fragment reuses
        // the same RecyclerView and adapter.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.home_content,container,false);
            mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.content_category_recycler_view);
            mRecyclerView.setHasFixedSize(true);

            // Must stay a LinearLayoutManager because the scroll listener below casts it to that
            // type.
            mLayoutManager = new LinearLayoutManager(context);
            new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);


            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // Listener
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) mLayoutManager) {

                @Override
                public void onLoadMore(int current_page) {
                    // Only redraws the current rows; no further data is loaded and current_page is
                    // ignored.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
            });

        } else {
            // A view can have only one parent; detaching the kept view from its old container
            // prevents an IllegalStateException when the fragment manager adds it again.
            if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        return viewGroup;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the new configuration to the activity's resources, using the current display
        // metrics.
        getActivity().getResources().updateConfiguration(newConfig, getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Fetches up to three lectures for category id and returns them as a list; the total is read
     * but not returned, and any failure gives an empty or partly filled list.
     */
    public ArrayList<Lecture> getLectures(int id)
    {

        ArrayList<Lecture> lectures = new ArrayList<>();
        int total = 0;
        JSONObject catObj = new JSONObject();
        String s = "http://api.library.example/resource/list/cat_id/" + id + "/count/3";
        httpClient = new HttpClientHelper(context);
        try {

            getXMLStringAsyncTask xmlAsyncTask = new getXMLStringAsyncTask();
            String xml = "";
            // From API 11, executeOnExecutor runs the task on the thread pool instead of the
            // serial queue; in both branches get() blocks the calling thread until the download
            // ends.
            if (Build.VERSION.SDK_INT >= 11) {
                xml = xmlAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, s).get();
            } else {
                xml = xmlAsyncTask.execute(s).get();
            }

            try {
                // A JSON error leaves catObj as the empty object it was declared with, so the
                // lookup below throws and an empty list comes back.
                catObj = XML.toJSONObject(xml);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (InterruptedException e) {
            catObj = new JSONObject();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
            catObj = new JSONObject();
        }
        try {
            JSONObject objTree = catObj.getJSONObject("LIBRARY");
            total = objTree.getInt("total");
            if (objTree.has("node"))
            {
                Object value = objTree.get("node");
                // Same single-or-array normalisation as in onCreate: one node element arrives as
                // an object, two or more as an array.
                JSONArray nodes = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);

                for (int i = 0; i < nodes.length(); i++) {
                    Lecture lecture = new Lecture();
                    JSONObject node = nodes.getJSONObject(i);
                    lecture.setId(node.getInt("id"));
                    lecture.setName(node.getString("label"));
                    lecture.setThumbnail(node.getString("thumb"));
                    lectures.add(lecture);
                }

                return lectures;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lectures;
    }

    /**
     * Returns an object holding "total", an int, and "lectures", a JSONArray of Lecture objects.
     * For example, a reply with total 12 and three node elements gives {"total": 12, "lectures":
     * [three Lecture]}.
     */
    public JSONObject getLecturesInfo(int id)
    {

        JSONObject result = new JSONObject();
        ArrayList<Lecture> lectures = new ArrayList<>();
        int total = 0;
        JSONObject catObj = new JSONObject();
        String s = "http://api.library.example/resource/list/cat_id/" + id + "/count/3";
        httpClient = new HttpClientHelper(context);
        try {

            getXMLStringAsyncTask xmlAsyncTask = new getXMLStringAsyncTask();
            String xml = "";
            if (Build.VERSION.SDK_INT >= 11) {
                xml = xmlAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, s).get();
            } else {
                xml = xmlAsyncTask.execute(s).get();
            }

            // Interruption, task failure and malformed XML all reset catObj to an empty object, so
            // parsing below falls through to total 0 and no lectures.
            catObj = XML.toJSONObject(xml);
        } catch (InterruptedException e) {
            catObj = new JSONObject();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
            catObj = new JSONObject();
        } catch (JSONException e) {
            e.printStackTrace();
            catObj = new JSONObject();
        }

        JSONArray arrLectures = new JSONArray();

        try {
            // If LIBRARY or its total is missing, the exception skips the rest, leaving total 0; a
            // bad node keeps the lectures added before it.
            JSONObject objTree = catObj.getJSONObject("LIBRARY");
            total = objTree.getInt("total");
            if (objTree.has("node"))
            {
                Object value = objTree.get("node");
                JSONArray nodes = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);

                for (int i = 0; i < nodes.length(); i++) {
                    Lecture lecture = new Lecture();
                    JSONObject node = nodes.getJSONObject(i);
                    lecture.setId(node.getInt("id"));
                    lecture.setName(node.getString("label"));
                    lecture.setThumbnail(node.getString("thumb"));
                    lectures.add(lecture);
                    // The Lecture is stored as a plain object rather than converted to JSON, which
                    // is what lets callers cast entries back.
                    arrLectures.put(lecture);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try
        {
            result.put("total", total);
            result.put("lectures", arrLectures);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Static so the task holds no reference to the fragment. Returns the whole response as one
     * string, or an empty one on any error.
     */
    public static class getXMLStringAsyncTask extends AsyncTask<String, Void, String> {



        @Override
        protected String doInBackground(String... urls) {
            // Only the first URL is fetched; any further arguments are ignored.
            String urlStr = urls[0];
            StringBuilder sb = new StringBuilder();

            try {
                URL url = new URL(urlStr);
                URLConnection connection = url.openConnection();
                connection.connect();

                // Read input stream
                InputStream stream = connection.getInputStream();
                // Decodes with the platform default charset.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));

                String line;

                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }

                return HttpClientHelper.formatXMLString(sb.toString());




            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AsyncTask", "exception");
            }

            return "";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }
}
