/*
 * Shows a ready-made list of HomeMenu entries in a RecyclerView using the same adapter and layout
 * as the home screen. newInstance supplies the list and context, onCreate wraps the list in the
 * adapter, and onCreateView binds it once and then reuses the view. Two fetch helpers mirror those
 * in ContentHomeFragment and parse a category's XML listing into lectures. getLectures fetches
 * through HttpClientHelper.getJson, while getLecturesInfo reuses ContentHomeFragment's download
 * task.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import vn.callerix.adapter.ContentHomeAdapter;
import vn.callerix.beans.HomeMenu;
import vn.callerix.beans.Lecture;
import vn.callerix.httpclient.HttpClientHelper;

public class ContentItemFragment extends Fragment {

    private ArrayList<HomeMenu> menus = new ArrayList<>();
    ViewGroup viewGroup;

    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView mRecyclerView;

    ContentHomeAdapter adapter;
    Context context;
    JSONObject item;
    HttpClientHelper httpClient;

    public static ContentItemFragment newInstance(ArrayList<HomeMenu> menus, Context context)
    {
        ContentItemFragment fm = new ContentItemFragment();
        // The caller's list is kept by reference, and the adapter made in onCreate wraps that same
        // list, so later changes to it appear after a data-set-changed notification.
        fm.menus = menus;
        fm.context = context;
        return fm;
    }
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ContentHomeAdapter(getActivity(), menus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated only on the first call; later calls return the kept view after detaching it
        // from any previous parent, since a view can belong to only one parent.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.home_content,container,false);
            mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.content_category_recycler_view);
            mRecyclerView.setHasFixedSize(true);

            mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // Listener
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Every scroll callback, including each small movement, asks the adapter to
                    // rebind all visible rows.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

        } else {
            if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }

        return viewGroup;
    }

    /**
     * Returns up to three lectures for category id. If getJson is interrupted or fails, catObj is
     * reset to an empty object, and the parse below then yields an empty list.
     */
    public ArrayList<Lecture> getLectures(int id)
    {

        ArrayList<Lecture> lectures = new ArrayList<>();
        int total = 0;
        JSONObject catObj = new JSONObject();
        String s = "http://api.library.example/resource/list/cat_id/" + id + "/count/3";
        httpClient = new HttpClientHelper(context);
        try {
            // Failures of both kinds that getJson can throw are caught below and lead to an empty
            // result.
            catObj = httpClient.getJson(s);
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
                // One node element converts to a JSONObject and several to a JSONArray; wrapping
                // the single case lets one loop read both.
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
     * Produces the same {"total", "lectures"} object as ContentHomeFragment.getLecturesInfo, with
     * lectures stored as Lecture objects in a JSONArray.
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

            // Reuses the static task nested in ContentHomeFragment; get() below blocks the calling
            // thread until the download finishes.
            ContentHomeFragment.getXMLStringAsyncTask xmlAsyncTask = new ContentHomeFragment.getXMLStringAsyncTask();
            String xml = "";
            if (Build.VERSION.SDK_INT >= 11) {
                xml = xmlAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, s).get();
            } else {
                xml = xmlAsyncTask.execute(s).get();
            }

            catObj = XML.toJSONObject(xml);
        } catch (InterruptedException e) {
            catObj = new JSONObject();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
            catObj = new JSONObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray arrLectures = new JSONArray();

        try {
            JSONObject objTree = catObj.getJSONObject("LIBRARY");
            // A missing total or LIBRARY element stops parsing here; a bad node later keeps only
            // the lectures added before it.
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
                    arrLectures.put(lecture);
                    lectures.add(lecture);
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
}
