/*
 * Fills the lecture grid of an AllLecturesActivity when run. It fetches lectures for the
 * activity's category and the static current page, then builds a three-column grid and an adapter
 * over that list. Each object is stored back on the activity's fields, and scroll and item-open
 * listeners are attached that receive this runnable.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import vn.callerix.adapter.LectureListAdapter;

class AllLecturesSetupRunnable implements Runnable {

	final AllLecturesActivity activity;
	
	AllLecturesSetupRunnable(final AllLecturesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The fetch is called in place, so the list exists before the adapter wraps it.
		activity.lectures = activity.fetchLectures(activity.categoryId, AllLecturesActivity.currentPage);
		activity.recyclerView = (RecyclerView)activity.findViewById(R.id.optimized_recycler_view);
		activity.recyclerView.setHasFixedSize(true);
		activity.recyclerAdapter = new GridLayoutManager(activity, 3);
		activity.lectureAdapter = new LectureListAdapter(activity, activity.lectures);
		activity.recyclerView.setLayoutManager(activity.recyclerAdapter);
		activity.recyclerView.setAdapter(activity.lectureAdapter);
		activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
		activity.recyclerView.addOnScrollListener(new ListScrollListener(this,activity.recyclerAdapter));
		activity.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(activity, new ItemOpenListener(this)));
	}

}
