/*
 * Shows the signed-in user's lecture entries as a three-column grid that grows page by page.
 * onCreate reads the user id from the session. onCreateView builds and caches the view, and one
 * second later loads the first page. Scrolling to the end appends more pages through loadMoreData.
 * getListDown runs ListDownAsyncTask, which downloads XML and converts it to JSON, then waits on
 * get() for the result and keeps only nodes whose thumb contains "Slide0.jpg". The task toggles a
 * static progress bar, and tapping a cell opens DetailLessonUserActivity with that entry's id and
 * name.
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
import vn.callerix.util.SessionManager;

public class ListDownFragment extends Fragment {
	/**
	 * Filled in onCreate and inserted into every request URL; if the session map has no "userid"
	 * it is null and the URL holds the text "null".
	 */
	String userId;
	Context context;
	TextView txtView;
	int lesson, id;
	private HttpClientHelper httpClient;
	/**
	 * Backs the grid. The first load replaces it with page one and loadMoreData appends to it in
	 * place.
	 */
	ArrayList<LectureUser> lectures = new ArrayList<LectureUser>();
	/**
	 * Static and only read here, so the first load requests page 1; loadMoreData's parameter of
	 * the same name shadows it.
	 */
	private static int currentPage = 1;
	public static SessionManager session;
	AllLecturesUserAdapter adapter;
	/**
	 * Static so the static nested task can reach it; it holds the bar from whichever instance's
	 * view was built last.
	 */
	public static ProgressBar progressBar;
	RecyclerView.LayoutManager mLayoutManager;
	RecyclerView mRecyclerView;
	TextView test;
	private Toolbar toolbar;
	

	public static ListDownFragment newInstance(Context context) {
		ListDownFragment fm = new ListDownFragment();
		fm.context = context;
		return fm;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so userId is set before the delayed load builds the URL.
		session = new SessionManager(getActivity());
		userId = (String)session.getUserDetails().get("userid");
	}
	
	/**
	 * Cached so the views and listeners are built once per fragment instance and reused by later
	 * onCreateView calls.
	 */
	ViewGroup viewGroup;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
				@Nullable Bundle savedInstanceState) {
		if (viewGroup == null) {
			viewGroup = (ViewGroup)inflater.inflate(R.layout.all_lecture_user_down_activity, container, false);
			txtView = (TextView)viewGroup.findViewById(R.id.no_list_down);
			txtView.setVisibility(View.GONE);
			progressBar = (ProgressBar) viewGroup.findViewById(R.id.progressBar);
			progressBar.setVisibility(View.VISIBLE);
			mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.all_lectures_recycler_view);
			mRecyclerView.setHasFixedSize(true);
			// Three cells per row.
			mLayoutManager = new GridLayoutManager(getActivity(), 3);
			mRecyclerView.setLayoutManager(mLayoutManager);
			Handler mHandler = new Handler();
			// The load runs one second later on the thread that created the Handler. Because
			// getListDown waits on get(), that thread is held until the download finishes.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The screen may have been left before this delayed load ran
					if (getActivity() == null) {
						return;
					}
					lectures = getListDown(currentPage);
					// With no entries the empty-list text shows and adapter keeps its earlier
					// value, null on the first load, which setAdapter then receives.
					if (lectures.size() == 0) {
						txtView.setVisibility(View.VISIBLE);
					} else {
						txtView.setVisibility(View.GONE);
						adapter = new AllLecturesUserAdapter(getActivity(), lectures);
					}
					mRecyclerView.setAdapter(adapter);
				}
			}, 1000);
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
				@Override
				public void onLoadMore(int current_page) {
					loadMoreData(current_page);
				}
			});
			mRecyclerView.addOnItemTouchListener(
					new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
						@Override public void onItemClick(View view, int position) {
							// The position is used directly as an index into lectures, which
							// loadMoreData extends in place.
							String id = lectures.get(position).getId();
							String name = lectures.get(position).getName();
							Intent intent = new Intent(getActivity(), DetailLessonUserActivity.class);
							intent.putExtra("id", id);
							intent.putExtra("name", name);
							startActivity(intent);
						}
					})
			);
		} else {
			// A View can have only one parent, so the cached view is detached from its old
			// container before it is returned again.
			if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
		}
		return viewGroup;
	}
	
	/**
	 * Every failure ends in a shorter or empty list, never an exception. A failed download gives
	 * an empty JSONObject with no "LIBRARY" key.
	 */
	public ArrayList<LectureUser> getListDown(int page) {
        ArrayList<LectureUser> lectures = new ArrayList<LectureUser>();
        JSONObject catObj = new JSONObject();
        String catUrl = "http://api.lessons.example/resource/listdown/user_id/"+userId+"/page/"+page;
        ListDownAsyncTask downAsync = new ListDownAsyncTask();
        try {
            // From API 11 onward this uses the thread pool, so the task does not wait behind other
            // AsyncTasks on the serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                catObj = downAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, catUrl).get();
            }
            else {
                catObj = downAsync.execute(catUrl).get();
            }
        }
        catch(Exception ex) {
            // On interruption or an execution error, catObj stays the empty object set above.
            ex.printStackTrace();
        }
        try {
            if(catObj.has("LIBRARY")) {
                JSONObject objTree = catObj.getJSONObject("LIBRARY");
                // The value is discarded, but a missing or non-numeric "total" throws and ends
                // parsing with no entries.
                objTree.getInt("total");
                if(objTree.has("node")) {
                    // The XML conversion gives an array for repeated node elements and a single
                    // object for one element, so both shapes are handled.
                    Object objNode = objTree.get("node");
                    if(objNode instanceof JSONArray) {
                        JSONArray nodes = objTree.getJSONArray("node");
                        for(int i = 0; i < nodes.length(); i++) {
                            JSONObject node = nodes.getJSONObject(i);
                            String thumb = node.getString("thumb");
                            // Only matching thumbnails become entries; for example, a page of 10
                            // nodes with 4 matches yields 4 cells.
                            if(thumb.contains("Slide0.jpg")) {
                                LectureUser lecture = new LectureUser();
                                lecture.setId(node.getString("id"));
                                // Concatenation turns a non-string label, such as a number made by
                                // the XML conversion, into text.
                                lecture.setName(node.get("label") + "");
                                lecture.setThumbnail(node.getString("thumb"));
                                lectures.add(lecture);
                            }
                        }
                    } else {
                        JSONObject node = objTree.getJSONObject("node");
                        String thumb = node.getString("thumb");
                        if(thumb.contains("Slide0.jpg")) {
                            LectureUser lecture = new LectureUser();
                            lecture.setId(node.getString("id"));
                            lecture.setName(node.get("label") + "");
                            lecture.setThumbnail(node.getString("thumb"));
                            lectures.add(lecture);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Entries added before a bad node are kept and returned.
            e.printStackTrace();
        }
        return lectures;
    }

    /**
     * Precondition: adapter must already have been set by a non-empty first load, because it is
     * notified after the append.
     */
    public void loadMoreData(int currentPage) {
        ArrayList<LectureUser> lecturesTemp = new ArrayList<LectureUser>();
        lecturesTemp =  getListDown(currentPage);
        for(int i=0;i<lecturesTemp.size();i++)
            lectures.add(lecturesTemp.get(i));
        adapter.notifyDataSetChanged();
    }
	
	/**
	 * Static, so it reaches the fragment only through the static progressBar.
	 */
	public static class ListDownAsyncTask extends AsyncTask<String, Void, JSONObject> {
		
		@Override
		protected JSONObject doInBackground(String... params) {
			// Starts empty so any failure returns an object, not null.
			JSONObject result = new JSONObject();
			String url = params[0];
			try {
				URLConnection connection = new URL(url).openConnection();
				connection.connect();
				InputStream is = connection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuilder strBuilder = new StringBuilder();
				
				String line = null;
				while ((line = reader.readLine()) != null) {
					// Lines are joined without separators, so line breaks in the response are
					// dropped.
					strBuilder.append(line);
				}
				// The joined text passes through HttpClientHelper.formatXMLString before it is
				// converted to JSON.
				result = XML.toJSONObject(HttpClientHelper.formatXMLString(strBuilder.toString()));
			} catch( Exception e) {
				e.printStackTrace();
				Log.e("AsyncTask", "exception");
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground, hiding the shared static bar.
			ListDownFragment.progressBar.setVisibility(View.GONE);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ListDownFragment.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
