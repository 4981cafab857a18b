/*
 * Shows one category as a tabbed pager of items, each with a preview of its lectures. onCreate
 * parses the JSON passed in the "item" extra into itemData. When the network is up, it inflates
 * the layout, shows the shared progress bar and posts ItemPagerSetup to run a second later.
 * Without network it hands the same extras to NoNetworkActivity and closes. buildItemList walks
 * itemData and calls fetchLectures once per item, and each call waits for its own ItemFetchTask,
 * so build time grows with the item count. onConfigurationChanged picks the pager's current page
 * and page margin again from the screen size.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.util.ArrayList;

import b.b.JsonArray;
import b.b.JsonException;
import b.b.Preferences;
import vn.callerix.adapter.MixedTabPagerAdapter;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Result;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

public class ItemActivity extends AppCompatActivity {

	ViewPager pager;
	MixedTabPagerAdapter pagerAdapter;
	SlidingTabLayout tabLayout;
	CharSequence tabTitles[] = 
		{ "Thư mục", "Bài giảng"};
	int defaultTab = 2;
	Bundle args = new Bundle();
	/**
	 * Replaced in onCreate by the parsed "item" extra; if that parse throws, it stays this empty
	 * object.
	 */
	Preferences itemData = new Preferences();
	ArrayList items = new ArrayList();
	/**
	 * Static, so one bar is shared by all instances and is reachable as ItemActivity.progressBar.
	 */
	public static ProgressBar progressBar;

	private Toolbar toolbar;
		
	public Preferences fetchLectures(int catId){
		Preferences lecturesPref = new Preferences();
		ArrayList lectures = new ArrayList();
		Preferences jsonObj = new Preferences();
		//fetch JSON
		String url = "http://api.lecture-library.example/resource/list/cat_id/" + catId + "/count/3";
		// get() makes the calling thread wait for the task's result. From Honeycomb on, the thread
		// pool executor lets this task run alongside other AsyncTasks instead of queuing behind
		// them. Any failure is only printed, and jsonObj stays the empty object made above.
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				jsonObj = (Preferences) new ItemFetchTask(ItemActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url).get();
			} else {
				jsonObj = (Preferences) new ItemFetchTask(ItemActivity.this).execute(url).get();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Holds CardInfo objects rather than parsed JSON; buildItemList casts them back. total
		// stays 0 unless "total" is read.
		JsonArray lectureArray = new JsonArray();
		int total = 0;
		// An exception part-way keeps the lectures already added and whatever total was read
		// before it.
		try {
			Preferences library = jsonObj.getObject("LIBRARY");
			total = library.getInt("total");
			if(library.has("node")){
				Object value = library.get("node");
				// The API may send "node" as a single object or as an array, so a lone object is
				// wrapped in a one-element array and both cases share the loop.
				JsonArray nodeArray = value instanceof JsonArray ? (JsonArray) value : new JsonArray().put(value);
				for(int i=0; i<nodeArray.length(); i++){
					CardInfo n = new CardInfo();
					Preferences node = nodeArray.getObject(i);
					n.setId(node.getInt("id"));
					n.setLabel(node.getString("label"));
					n.setThumb(node.getString("thumb"));
					lectureArray.put(n);
					lectures.add(n);
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}

		try {
			// The result always has "total" and "lectures", even when the fetch or parse failed,
			// and then holds 0 and an empty array.
			lecturesPref.put("total", total);
			lecturesPref.putValue("lectures", lectureArray);
		} catch (JsonException e) {
			e.printStackTrace();
		}
		
		return lecturesPref;
	}
	
	// get screen width, height
	public float getScreenWidthDp(){
		
		// Converts pixels to dp by dividing by density, e.g. 1080 px at density 3.0 gives 360 dp.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		float density  = getResources().getDisplayMetrics().density;
		float dpWidth  = outMetrics.widthPixels / density;
		return dpWidth;
	}
	public float getScreenHeightDp(){
		
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		float density  = getResources().getDisplayMetrics().density;
		float dpHeight = outMetrics.heightPixels / density;
		return dpHeight;
	}
	
	/**
	 * Builds the item list, fetching the lectures of each item
	 */
	public ArrayList<Result> buildItemList() {
		ArrayList<Result> results = new ArrayList<Result>();
		Preferences jsonPref = null;
		try {
			// build item
			jsonPref = itemData;
			// "item" may be one object or an array; a single object is wrapped so the loop handles
			// both.
			Object value = jsonPref.get("item");
			JsonArray itemArray = value instanceof JsonArray ? (JsonArray) value : new JsonArray().put(value);
			for (int i=0; i<itemArray.length(); i++){
				Result item = new Result();
				Preferences itemPref = (Preferences) itemArray.get(i);
				String itemName = itemPref.getString("text");
				// Drops the first two characters of the id before parsing, e.g. "xx17" becomes 17.
				// A remainder that is not numeric throws NumberFormatException, which the
				// JsonException catch below does not handle.
				int itemId = Integer.parseInt(itemPref.getString("id").substring(2));
				
				// fetch lecture over network
				ArrayList lectures = new ArrayList();
				// One request per item, each waited on in turn.
				Preferences lecturesPref = fetchLectures(itemId);

				JsonArray lectureArray = new JsonArray();
				lectureArray = lecturesPref.getArray("lectures");
				for(int j=0; j<lectureArray.length(); j++){
					CardInfo n = (CardInfo) lectureArray.get(j);
					lectures.add(n);
				}
				int total = lecturesPref.getInt("total");
				
				// Items are kept only if they have at least one lecture and a positive total, so
				// empty categories never reach the result.
				if(lectures.size() > 0 && total > 0){
					item.setId(itemId);
					item.setName(itemName);
					item.setJson(itemPref);
					item.setLectures(lectures);
					item.setTotal(total);
					results.add(item);
				}
			}
			
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return results;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// getDimension returns pixels as a float; the cast truncates it.
		int MIN_CARD_WIDTH = (int) getResources().getDimension(R.dimen.margin_1x);
		int displayedCardMargin = (int) (getResources().getDisplayMetrics().density * 160);

		// Under 320 dp wide, the pager shows page 1 with no overlap between pages.
		if(getScreenWidthDp() < 320){
			pager.setCurrentItem(1);
			pager.setPageMargin(0);
		} else {
			pager.setCurrentItem(0);
			
			// In portrait the negative margin makes neighbouring pages overlap by one margin.
			if(getScreenWidthDp() < getScreenHeightDp()){
				pager.setPageMargin(-getResources().getDimensionPixelSize(R.dimen.margin_1x));
			} else {
				int max900dp = (int) (getResources().getDimensionPixelSize(R.dimen.margin_1x)/(getResources().getDisplayMetrics().density));
				// wider screens show more of the neighbouring cards
				if(AppUtils.getScreenWidth(this)-MIN_CARD_WIDTH <= 240){
					int excess = (int) (AppUtils.getScreenWidth(this)-280);
					pager.setPageMargin(-excess);
				}
				else if(AppUtils.getScreenWidth(this)/5 >= 480){
					int excess = (int) (AppUtils.getScreenWidth(this)*4/5);
					pager.setPageMargin(-excess);
				}
				else if(AppUtils.getScreenWidth(this)/4 >= 480){
					int excess = (int) (AppUtils.getScreenWidth(this)*3/4);
					pager.setPageMargin(-excess);
				}
				else if(AppUtils.getScreenWidth(this)/3 >= 480){
					int excess = (int) (AppUtils.getScreenWidth(this)*2/3);
					pager.setPageMargin(-excess);
				}
				else {
					// Used when no width rule matches.
					pager.setPageMargin(-MIN_CARD_WIDTH);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires extras with "id", "name" and "item"; if getExtras() returns null this throws
		// NullPointerException.
		int category_id = getIntent().getExtras().getInt("id");
		String name 	= getIntent().getExtras().getString("name");
		try {
			itemData = new Preferences(getIntent().getExtras().getString("item"));
		} catch (JsonException e) {
			e.printStackTrace();
		}		

		// display layout
		if(AppUtils.isNetworkAvailable(ItemActivity.this) == true){

			setContentView(R.layout.activity_item);
			
			toolbar 	= (Toolbar) findViewById(R.id.toolbar);
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
			progressBar.setVisibility(View.VISIBLE);
			
			setSupportActionBar(toolbar);

			getSupportActionBar().setTitle(name);
			toolbar.setNavigationIcon(R.drawable.back_normal_button);
			// drawerToggle is a static field of MainActivity and may not be set yet, hence the
			// null check.
			if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_list);
			getSupportActionBar().setHomeButtonEnabled(true);
			
			pager 							= (ViewPager) findViewById(R.id.pager);
			tabLayout 			= (SlidingTabLayout) findViewById(R.id.tabs);
			
			int displayedCardMargin = (int) (getResources().getDisplayMetrics().density * 160);
			int CardMargin 	= (int) getResources().getDimension(R.dimen.margin_1x);
			
			// The Handler is created on the main thread, so the setup runs there 1000 ms later,
			// after the layout has been shown.
			new Handler().postDelayed(
					new ItemPagerSetup(ItemActivity.this, CardMargin), 
					1000);
			
			toolbar.setNavigationOnClickListener(new ItemBackClickListener((ItemActivity) this));
		} else {
			// Sends the same extras on, with "item" serialised again from itemData and an
			// "activity" tag naming this screen.
			Intent i = new Intent(ItemActivity.this, NoNetworkActivity.class);
			i.putExtra("activity", "item");
			i.putExtra("name", name);
			i.putExtra("id", category_id);
			i.putExtra("item", itemData.toString());
			// finish() only marks this activity to close, so startActivity on the next line still
			// runs.
			finish();
			startActivity(i);
		}
	}
}
