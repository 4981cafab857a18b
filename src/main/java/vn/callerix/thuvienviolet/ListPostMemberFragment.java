/*
 * Shows another member's lecture posts in a three-column grid, using the same flow as the
 * signed-in user's list but keyed by a member id passed in. newInstance stores that id in both a
 * field and the argument Bundle, and onCreate reads it back from the arguments. The cached view
 * posts a delayed first load, and the scroll listener appends further pages through loadMoreData.
 * Both go through getListPost, which waits on ListPostAsyncTask for the XML converted to JSON and
 * keeps nodes whose thumb contains Slide0.jpg. A tap opens DetailActivity with the chosen
 * lecture's id and name.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import vn.callerix.adapter.AllLecturesUserAdapter;
import vn.callerix.adapter.EndlessRecyclerOnScrollListener;
import vn.callerix.beans.LectureUser;
import vn.callerix.httpclient.HttpClientHelper;

public class ListPostMemberFragment extends Fragment {


    /**
     * Static and never changed here, so the first load always asks for page 1.
     */
    private static int currentPage = 1;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    Context context;
    AllLecturesUserAdapter adapter;
    ArrayList<LectureUser> lectures = new ArrayList<>();

// initial variable:

    int lesson;
    TextView test;
    String memberId;
    TextView txtView;

    /**
     * Static for the nested task's sake; it is separate from the other list fragment's bar and
     * refers to the last view this class inflated.
     */
    public static ProgressBar progressBar;
    ViewGroup viewGroup;
    private HttpClientHelper httpClient;


    private Toolbar toolbar;

    /**
     * The Bundle key "memberId" must match the key read in onCreate.
     */
    public static ListPostMemberFragment newInstance(Context context, String memberId) {
        ListPostMemberFragment fm = new ListPostMemberFragment();
        fm.context = context;
        fm.memberId =  memberId;
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        fm.setArguments(args);

        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive a recreation of the fragment; the fields set in newInstance don't
        memberId = getArguments().getString("memberId");

    }

    /**
     * Builds the view once and returns the cached view on later calls, keeping the list, adapter
     * and listeners across recreations of the view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if ( viewGroup == null ) {

            viewGroup = ( ViewGroup ) inflater.inflate( R.layout.all_lecture_user_post_activity, container, false );

            txtView = (TextView) viewGroup.findViewById(R.id.no_list_post);
            txtView.setVisibility(View.GONE);
            progressBar = (ProgressBar) viewGroup.findViewById( R.id.progressBar );
            progressBar.setVisibility( View.VISIBLE );
            mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.all_lectures_recycler_view);
            mRecyclerView.setHasFixedSize(true);
            // Three cells per row.
            mLayoutManager = new GridLayoutManager(getActivity(), 3);
            mRecyclerView.setLayoutManager(mLayoutManager);
            Handler mHandler = new Handler();
            // Fires once, one second after the view is built, on the thread that created the
            // Handler.
            mHandler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    // The screen may have been left before this delayed load ran
                    if (getActivity() == null) {
                        return;
                    }
                    lectures = getListPost(currentPage);


                    // The adapter is only created when the first page has rows; an empty page only
                    // reveals the no-list text.
                    if (lectures.size() == 0){
                        txtView.setVisibility(View.VISIBLE);
                    }else {
                        txtView.setVisibility(View.GONE);
                        adapter = new AllLecturesUserAdapter(getActivity(), lectures);
                    }

                    mRecyclerView.setAdapter(adapter);

                }
            }, 1000 );
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each page number reported by the listener is fetched and appended to the rows on
            // screen.
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    loadMoreData(current_page);
                }
            });

            //Khi kick chọn dòng:
            mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position maps into the lectures field, which is the first page plus any
                    // appended pages. The stored string id is parsed back to an int for the extra.
                    int id = Integer.parseInt(lectures.get(position).getId());
                    String name = lectures.get(position).getName();

                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }));
        }
        else {
            // Removes the cached view from its previous container, since a view attached to one
            // parent cannot be added to another.
            ViewGroup parent = (ViewGroup)viewGroup.getParent();
            if (parent != null) {
                parent.removeView(viewGroup);
            }

        }

        return viewGroup;
    }

    //Load More Data
    public void loadMoreData(int currentPage) {

        // The local list shadows the field; its items are appended to the field list that was
        // given to the adapter, and the adapter is then notified.
        ArrayList<LectureUser> lectures = new ArrayList<>();

        lectures = getListPost(currentPage);
        for(int i = 0; i < lectures.size(); i++) {
            this.lectures.add(lectures.get(i));
        }
        adapter.notifyDataSetChanged();
    }


// Get List Lecture (ArrayList<Lecture>):
    public ArrayList<LectureUser> getListPost(int page){
        // Requests the given page for memberId and waits for the parsed result. Failures yield an
        // empty or partial list rather than null.
        ArrayList<LectureUser> lectures = new ArrayList<>();

        JSONObject catObj = new JSONObject();

        String catUrl =  "http://api.lessons.example/resource/listpost/user_id/"+memberId+"/showall/1/entry_type/present/page/"+page;
        ListPostMemberFragment.ListPostAsyncTask postAsync = new ListPostMemberFragment.ListPostAsyncTask();
        try {
            // API 11 and later use the shared thread pool, older versions use the default execute.
            // get() blocks the caller until the result is ready either way.
            if (Build.VERSION.SDK_INT >= 11) {
                catObj = postAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, catUrl).get();
            }else{
                catObj = postAsync.execute(catUrl).get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A failed fetch leaves catObj as an empty object, so this test fails and the empty
            // list is returned.
            if(catObj.has("LIBRARY")){
                JSONObject objTree = catObj.getJSONObject("LIBRARY");
                // Only checked, not used: a missing or non-numeric total throws into the catch and
                // skips every node.
                objTree.getInt("total");
                if(objTree.has("node")){

                    Object objNode = objTree.get("node");
                    // The XML conversion yields a JSONArray for repeated node elements and a plain
                    // object for one node, hence the two branches.
                    if(objNode instanceof JSONArray){
                        JSONArray nodes = objTree.getJSONArray("node");
                        for(int i = 0; i< nodes.length();i++){
                            JSONObject node = nodes.getJSONObject(i);

                            // Keeps only entries whose thumb path contains Slide0.jpg.
                            if(node.getString("thumb").contains("Slide0.jpg")) {
                                LectureUser lecture = new LectureUser();
                                lecture.setId(Integer.toString(node.getInt("id")));
                                // Prefixing "" turns a label that came through as a number into a
                                // string.
                                lecture.setName("" + node.get("label"));
                                lecture.setThumbnail(node.getString("thumb"));

                                lectures.add(lecture);
                            }
                        }
                        return lectures;

                    }
                    else{
                        JSONObject node = objTree.getJSONObject("node");
                        if(node.getString("thumb").contains("Slide0.jpg")) {
                            LectureUser lecture = new LectureUser();
                            lecture.setId(Integer.toString(node.getInt("id")));
                            lecture.setName("" + node.get("label"));
                            lecture.setThumbnail(node.getString("thumb"));

                            lectures.add(lecture);
                        }

                    }


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Reached for a single node, a missing LIBRARY or node, or after a JSONException. For
        // example, if the fourth array entry has no id, the rows from the first three are kept.
        return lectures;
    }


    //AsynTask convert JSON object
    public static class ListPostAsyncTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            // Returned as-is when any step throws, so getListPost never sees null from this task.
            JSONObject result = new JSONObject();

            String url = params[0];
            try {
                URL xmlurl = new URL(url);
                URLConnection xmlurlconnection = xmlurl.openConnection();
                xmlurlconnection.connect();
                InputStream stream = xmlurlconnection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder strBuilder = new StringBuilder();
                String line;
                // readLine strips line terminators, so the lines are concatenated without
                // separators before formatting and conversion.
                while ((line = reader.readLine()) != null) {
                    strBuilder.append(line);
                }
                String xmlToJSONObject=strBuilder.toString();
                xmlToJSONObject= HttpClientHelper.formatXMLString(xmlToJSONObject);
                result= XML.toJSONObject(xmlToJSONObject);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AsyncTask", "exception");
            }
            return result;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground and hides the shared bar.
            progressBar.setVisibility( View.GONE );
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility( View.VISIBLE );
        }

    }


}
