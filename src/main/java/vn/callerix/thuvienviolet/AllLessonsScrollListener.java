/*
 * Paging hook for the lessons grid. When the EndlessScrollListener base calls onLoadMore, the page
 * number it supplies is passed on to the activity's loadPage.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

import vn.callerix.adapter.EndlessScrollListener;

class AllLessonsScrollListener extends EndlessScrollListener
{

	final AllLessonsLoadRunnable parent;

    AllLessonsScrollListener(AllLessonsLoadRunnable parent, RecyclerView.LayoutManager layoutManager)
    {
        super(layoutManager);
        this.parent = parent;
    }

    @Override
    public void onLoadMore(int page)
    {
        parent.allLessonsActivity.loadPage(page);
    }

}
