/*
 * Lists the lectures of one category, page by page. onCreate reads the category id and name from
 * the intent extras. When offline it hands them to NoNetworkActivity and closes; otherwise it sets
 * up the toolbar, shows the progress bar and runs AllLecturesSetupRunnable one second later.
 * fetchLectures builds the list URL for a page, runs AllLecturesLoadTask and blocks on its result,
 * then maps each node entry under LIBRARY to a CardInfo. loadPage appends those cards to lectures
 * and refreshes lectureAdapter.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import vn.callerix.adapter.LectureListAdapter;
import vn.callerix.model.CardInfo;

public class AllLecturesActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen and is reassigned each time
     * onCreate shows the content view.
     */
    public static ProgressBar progressBar;
	static int currentPage = 1;
    RecyclerView recyclerView;
    int categoryId;
    String categoryName;
    private Toolbar toolbar;
    /**
     * Backing list for lectureAdapter; loadPage only appends, so pages accumulate in request
     * order.
     */
    ArrayList<CardInfo> lectures = new ArrayList();
    RecyclerView.LayoutManager recyclerAdapter;
   LectureListAdapter lectureAdapter;
   /**
    * Matches the count of 30 written into the list URL.
    */
   private int pageSize = 30;
   private int itemCount = 30;
	public ArrayList fetchLectures(int categoryId, int page) {
		ArrayList arrayList1 = new ArrayList();
		b.b.c library;
		b.b.c response = new b.b.c();
		// Response shape: {"LIBRARY":{"total":...,"node":[{"id":...,"label":...,"thumb":...}]}}
		String url = "http://api.lessons.example/resource/list/cat_id/" + categoryId
				+ "/page/" + page + "/count/30";
		// A new task is created on each call because an AsyncTask instance can run only once.
		AllLecturesLoadTask task = new AllLecturesLoadTask(
				AllLecturesActivity.this);
		String[] arrayOfString = new String[1];
		arrayOfString[0] = url;
		try {
			
			
			
			// executeOnExecutor exists from API 11. On either path get() blocks the calling thread
			// until the download finishes.
			if (Build.VERSION.SDK_INT >= 11)
				response = ((b.b.c) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, arrayOfString)
						.get());
			else
				response =  (b.b.c) task.execute(arrayOfString).get();
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
		} catch (ExecutionException localExecutionException) {
			localExecutionException.printStackTrace();
		}
		try {

			library = response.d("LIBRARY");
			library.b("total");
			if (library.f("node")) {
				Object node = library.a("node");
				// A node that is not already a b.b.a_2 is passed to a new b.b.a_2 through a(), so
				// the loop below handles both cases the same way.
				b.b.a_2 localObject3 = node instanceof b.b.a_2 ? (b.b.a_2) node : new b.b.a_2().a(node);
				for (int i = 0; i < localObject3.a(); i++) {
					CardInfo localObject4 = new CardInfo();
					b.b.c localObject2 = localObject3.b(i);
					((CardInfo) localObject4).setId(localObject2.b("id"));
					((CardInfo) localObject4).setLabel("" + localObject2.a("label"));
					((CardInfo) localObject4).setThumb(localObject2.e("thumb"));
					arrayList1.add(localObject4);
				}

			}

		} catch (b.b.b_2 localObject1) {
			((b.b.b_2) localObject1).printStackTrace();
		}

		// Cards that were built before a parsing exception are still returned, and a complete
		// failure returns an empty list.
		return arrayList1;
	}

	public void loadPage(int page) {
		ArrayList localArrayList = new ArrayList();
		// fetchLectures blocks until the page arrives, so this runs on whatever thread calls
		// loadPage.
		localArrayList = fetchLectures(categoryId, page);
		for (int i = 0; i < localArrayList.size(); i++) {
			lectures.add((CardInfo) localArrayList.get(i));
		}
		lectureAdapter.notifyDataSetChanged();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when the id extra is absent.
			categoryId = getIntent().getExtras().getInt("id");
			categoryName = getIntent().getExtras().getString("name");
		}
		if (!vn.callerix.util.AppUtils.isNetworkAvailable(this)) {
			Intent login = new Intent(AllLecturesActivity.this,
					NoNetworkActivity.class);
			login.putExtra("activity", "allLectures");
			login.putExtra("name", categoryName);
			login.putExtra("id", categoryId);

			// finish only marks this activity for closing, so startActivity still launches the
			// replacement from it.
			finish();
			startActivity(login);
		} else {
			setContentView(R.layout.activity_all_lectures);
			toolbar = (Toolbar) findViewById(R.id.toolbar_white);
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle(categoryName);
			toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
			progressBar = (ProgressBar) findViewById(R.id.all_lecture_progressbar);
			progressBar.setVisibility(View.VISIBLE);
			Handler h = new Handler();
			h.postDelayed(new AllLecturesSetupRunnable(AllLecturesActivity.this), 1000);
			toolbar.setNavigationOnClickListener(new AllLecturesCloseListener(this));

		}

	}


	
}
