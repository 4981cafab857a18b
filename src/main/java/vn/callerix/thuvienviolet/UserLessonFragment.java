/*
 * Shows one user's downloaded lessons as a three-column grid, fetched page by page from a web API.
 * The user id comes from the arguments that newInstance stores. onCreateView builds the view once
 * and schedules UserLessonLoadRunnable for the first page. UserLessonScrollListener appends later
 * pages through appendPage, and UserLessonClickListener opens a tapped lesson. loadLessons waits
 * for a LessonListFetchTask and turns the JSON into Contact items.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import b.b.a_2;
import b.b.b_2;
import b.b.c;
import vn.callerix.adapter.ImageListAdapter;
import vn.callerix.model.Contact;

public class UserLessonFragment extends Fragment{
	ViewGroup rootView;
	RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
	ImageListAdapter adapter;
	Context context;
	String userId;
    /**
     * The same list object the adapter shows; UserLessonLoadRunnable sets both, so appendPage only
     * adds and notifies.
     */
    ArrayList lessons = new ArrayList();
    /**
     * Static so LessonListFetchTask can show and hide it; it is the bar of the latest view built.
     */
    public static ProgressBar loadingBar;
    TextView emptyView;
    static int currentPage = 1;
    
	public static UserLessonFragment newInstance(Context context, String userId) {
    	
    	UserLessonFragment f = new UserLessonFragment();
        
        f.context =context;
        f.userId = userId;
        // The id also goes into the arguments bundle, which onCreate reads back.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        f.setArguments(args);
        return f;
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    		// Only the first call builds the view and schedules the load; later calls reuse it.
    		if(rootView == null)
    		{
	    		rootView =  (ViewGroup)inflater.inflate(
	    				R.layout.lesson_fragment, container, false);
	        
		        emptyView = (TextView)rootView.findViewById(R.id.no_list_down);
		        emptyView.setVisibility(View.GONE);
		        loadingBar = (ProgressBar) rootView.findViewById(R.id.loadingProgress);
		        loadingBar.setVisibility(View.VISIBLE);
	    		
	    		recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
	    		recyclerView.setHasFixedSize(true);             
	    		layoutManager = new GridLayoutManager(getActivity(), 3);
	    		recyclerView.setLayoutManager(layoutManager);
	            
	    		final Handler handler = new Handler();
	        	// The first page loads 1000 ms later on the main thread.
	        	handler.postDelayed(new UserLessonLoadRunnable(this), 1000);
	        	
	        	recyclerView.setItemAnimator(new DefaultItemAnimator());        
	            recyclerView.addOnScrollListener(new UserLessonScrollListener(this, layoutManager));
	            
	        	recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), 
	 				   new UserLessonClickListener(this)));
	    		
    		}
	        else
	        {
	            // rootView is not null,
	            // so we should remove it from its parent, 
	        	// in order to add it into another parent.	            
	            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(
	            rootView);
	        }
    		return rootView;
    }
	
	public ArrayList loadLessons(int page)
	{
		ArrayList imgList = new ArrayList();
		// Example: userId "15" and page 3 give .../listdown/user_id/15/page/3.
		String strurl = "http://api.lessons.example/resource/listdown/user_id/"+this.userId+"/page/"+page;
		
 	 	c result = new c();
 	 	LessonListFetchTask makeRequest = new LessonListFetchTask();
		try {	
				// From Honeycomb on, execute() queues tasks on one serial executor, so the thread
				// pool is used; get() blocks the calling thread until the task ends.
				if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.HONEYCOMB){
				    result = makeRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,strurl).get();	
				}
				else
				{
					result = makeRequest.execute(strurl).get();	
				}
        } catch (Exception e) {
            // If the wait fails, result stays the empty c created above.
            e.printStackTrace();
        }
        try 
        {
        	if(result.f("LIBRARY"))
        	{
        		c pre = result.d("LIBRARY");
        		
				pre.b("total");
				
        		if(pre.f("node"))
        		{
        			// several nodes come as an array, a single one as an object
        			if(pre.a("node") instanceof a_2)
        			{  	
        				a_2 arr = pre.c("node");
	        	 		for(int i = 0 ; i < arr.a(); i ++)
	        	 		{ 
	        	 			c lesson_null = arr.b(i);
	        	 			// Nodes whose thumb lacks "Slide0.jpg" are left out of the grid.
	        	 			if(lesson_null.e("thumb").contains("Slide0.jpg"))
	        	 			{
		        	 			Contact newLesson = new Contact();  	 			
		        	 			// The id is kept as the text the JSON gives, not converted through
		        	 			// an integer as in the post lists.
		        	 			newLesson.setId(lesson_null.e("id"));
		        	 			newLesson.setLabel(""+lesson_null.a("label"));
		        	 			newLesson.setThumb(lesson_null.e("thumb"));
		        	 			imgList.add(newLesson);
	        	 			}
	        	 		}
        			}
        			else
        			{
        				c lesson_null = pre.d("node");
        				if(lesson_null.e("thumb").contains("Slide0.jpg"))
    	 				{
	        	 			Contact newLesson = new Contact();  	 			
	        	 			newLesson.setId(lesson_null.e("id"));
	        	 			newLesson.setLabel(""+lesson_null.a("label"));
	        	 			newLesson.setThumb(lesson_null.e("thumb"));
	        	 			imgList.add(newLesson);
	        	 			
    	 				}
        			
        			}
        		}
        	}
        	
        } 
        catch (b_2 e) {
            // A parse error ends the walk but keeps items already collected.
            e.printStackTrace();
        }
        
		 return imgList;
	 }
	
	
		/**
		 * Relies on adapter, which UserLessonLoadRunnable creates only when the first page was
		 * non-empty.
		 */
		public void appendPage(int page)
		{
			ArrayList newLessons  = new ArrayList();
			newLessons = loadLessons(page);
			for(int i = 0; i< newLessons.size() ; i++)
	    	{
				
				Contact currentImage = (Contact) newLessons.get(i);
				lessons.add(currentImage);
	    	}
	         
			adapter.notifyDataSetChanged();
		}
	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);  
	        // The arguments outlive a recreation of the fragment; the fields set in newInstance don't
	        userId = getArguments().getString("userId");
	    }
}
