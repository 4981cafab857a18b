/*
 * Shows the lessons of one category in a tabbed pager. fetchLessons requests one page of lessons
 * with a count of 5. It turns each lesson that has entries into a Cart holding CardInfo entries.
 * For each lesson it keeps, it calls fetchLectureTotal, which makes a second request only to read
 * the lecture count. Both methods wait on a LessonsFetchTask, so one page costs one request plus
 * one for each lesson kept. onCreate sets up the toolbar and shared progress bar and posts
 * LessonsPagerSetup when the network is up; otherwise it passes the category id and name to
 * NoNetworkActivity and finishes.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import b.b.JsonArray;
import b.b.JsonException;
import b.b.Preferences;
import vn.callerix.adapter.IdTabPagerAdapter;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Cart;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

public class LessonsActivity extends AppCompatActivity {

	private Toolbar toolbar;
	ViewPager pager;
	IdTabPagerAdapter pagerAdapter;
	SlidingTabLayout tabLayout;
	CharSequence tabTitles[] = 
		{ "Mục lục", "Bài giảng"};
	int defaultTab = 2;
	Bundle args = new Bundle();
	Preferences data = null;
	
	/**
	 * Page numbers start at 1.
	 */
	int page = 1;
	
	/**
	 * Static, so it is shared by all instances and reachable without one.
	 */
	public static ProgressBar progressBar;
	
	int categoryId;
	
	ArrayList lessons = new ArrayList();
	
	/**
	 * Fetches one page of lessons of a category
	 */
	public ArrayList<Cart> fetchLessons(int catId, int page) {
		ArrayList<Cart> results = new ArrayList<Cart>();
		String url = "http://api.lecture-library.example/resource/listbylesson/cat_id/" + catId + "/page/" + page + "/count/5";
		Preferences result = new Preferences();
		LessonsFetchTask task = new LessonsFetchTask(this);
		// get() blocks until the task finishes. On interrupt or execution failure the error is
		// printed and result stays the empty object. Other runtime exceptions are not caught here.
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				result = (Preferences) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url,"1").get();
			} else {
				result = (Preferences) task.execute(url,"1").get();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		try {
			Preferences library = result.getObject("LIBRARY");
			if(library.has("LESSON")){
				Object value = library.get("LESSON");
				// A single LESSON object is wrapped so that one and many are handled by the same
				// loop.
				JsonArray lessonArray = value instanceof JsonArray ? (JsonArray) value : new JsonArray().put(value);
				for(int i=0; i<lessonArray.length(); i++){
					Cart data = new Cart();
					Preferences preference = lessonArray.getObject(i);
					// build item
					ArrayList itemArray = new ArrayList();
					// Lessons without ENTRY are skipped and never added to results.
					if(preference.has("ENTRY")){
						// ENTRY is either a single object or an array
						Preferences item = preference.optObject("ENTRY");
						// A null from optObject sends parsing to the array branch.
						if(item == null){
							JsonArray itemArr = preference.optArray("ENTRY");
							for(int j=0; j<itemArr.length(); j++){
								CardInfo result2 = new CardInfo();
								result2.setId(itemArr.getObject(j).getInt("id"));
								// Concatenating with "" turns the label into text whatever its
								// JSON type, e.g. a numeric label 12 becomes "12".
								result2.setLabel(""+itemArr.getObject(j).get("label"));
								result2.setThumb(itemArr.getObject(j).getString("thumb"));
								itemArray.add(result2);
							}
						}
						else {
							CardInfo result2 = new CardInfo();
							result2.setId(item.getInt("id"));
							result2.setLabel(""+item.get("label"));
							result2.setThumb(item.getString("thumb"));
							itemArray.add(result2);
						}
						data.setId(preference.getInt("id"));
						data.setLabel(""+preference.get("label"));
						data.setType(preference.getString("type"));
						data.setEntries(itemArray);
						data.setCategoryId(catId);
						
						// fetch total
						int total = fetchLectureTotal(catId, preference.getInt("id"));
						data.setTotal(total);
					
						// append to results
						results.add(data);
					}
				}
			}
			
		} catch (JsonException e) {
			e.printStackTrace();
		}
		
		return results;
	}
	
	/**
	 * Fetches the total number of lectures of a lesson
	 */
	public int fetchLectureTotal(int catId, int lessonId) {
		ArrayList<CardInfo> results = new ArrayList<CardInfo>();
		// A count of 1 keeps the response small, since only "total" is read from it.
		String url = "http://api.lecture-library.example/resource/list/cat_id/" + catId + "/lesson/" + lessonId + "/count/1";
		Preferences result = new Preferences();
		LessonsFetchTask task = new LessonsFetchTask(this);
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				result = (Preferences) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, "0").get();
			} else {
				result = (Preferences) task.execute(url, "0").get();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// Stays 0 if the request failed or "total" was missing.
		int total = 0;
		try {
			Preferences library = result.getObject("LIBRARY");
			total = library.getInt("total");
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return total;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires extras with "id" and "name"; unlike the item screen, no "item" JSON is passed.
		categoryId 	= getIntent().getExtras().getInt("id");
		String name = getIntent().getExtras().getString("name");		
		if(AppUtils.isNetworkAvailable(LessonsActivity.this) == true){
			setContentView(R.layout.activity_item);
			
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle(name);
			toolbar.setNavigationIcon(R.drawable.back_normal_button);
			if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_list);
			getSupportActionBar().setHomeButtonEnabled(true);
			
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
			progressBar.setVisibility(View.VISIBLE);
			
			pager 			= (ViewPager) findViewById(R.id.pager);
			
			tabLayout 			= (SlidingTabLayout) findViewById(R.id.tabs);
			
			// Runs on the main thread 1000 ms after the layout is set.
			new Handler().postDelayed(
					new LessonsPagerSetup(this), 
					1000);
			
			toolbar.setNavigationOnClickListener(new LessonsBackClickListener((LessonsActivity) this));
		}
		else {
			// Tags the screen as "lessons" and passes only the name and category id.
			Intent i = new Intent(LessonsActivity.this, NoNetworkActivity.class);
			
			i.putExtra("activity", "lessons");
			i.putExtra("name", name);
			i.putExtra("id", categoryId);
			
			finish();
			startActivity(i);
		}
	}
}
