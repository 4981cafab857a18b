/*
 * Builds the lessons grid. It fetches the current page of lessons through the activity and stores
 * it in the activity's lessons field. It then wires a three-column GridLayoutManager, a
 * LectureListAdapter, a scroll listener for later pages and a tap listener onto the activity's
 * RecyclerView. The listeners get this runnable and reach the activity's fields through it.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import vn.callerix.adapter.LectureListAdapter;

class AllLessonsLoadRunnable implements Runnable
{
	final AllLessonsActivity allLessonsActivity;

    AllLessonsLoadRunnable(AllLessonsActivity allLessonsActivity)
    {
        this.allLessonsActivity = allLessonsActivity;
    }

    @Override
    public void run()
    {
        // lessons must be assigned first, because both the adapter built below and
        // AllLessonsItemClickListener read this field.
        allLessonsActivity.lessons = allLessonsActivity.fetchLessons(allLessonsActivity.categoryId, allLessonsActivity.lessonId, AllLessonsActivity.currentPage);
        allLessonsActivity.recyclerView.setHasFixedSize(true);
        allLessonsActivity.recyclerAdapter = new GridLayoutManager(allLessonsActivity, 3);
        allLessonsActivity.lessonAdapter = new LectureListAdapter(allLessonsActivity, allLessonsActivity.lessons);
        allLessonsActivity.recyclerView.setLayoutManager(allLessonsActivity.recyclerAdapter);
        allLessonsActivity.recyclerView.setAdapter(allLessonsActivity.lessonAdapter);
        allLessonsActivity.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The listener receives the same layout manager that was set on the view, so its paging
        // follows this three-column grid.
        allLessonsActivity.recyclerView.addOnScrollListener(new AllLessonsScrollListener(this, allLessonsActivity.recyclerAdapter));

        allLessonsActivity.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(allLessonsActivity, new AllLessonsItemClickListener(this)));

    }

}
