/*
 * Endless-scroll hook for the lecture grid. The layout manager is handed to EndlessScrollListener,
 * and the onLoadMore(page) override here takes no action.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class LecturesPageListener extends EndlessScrollListener {
    final LecturesActivity activity;

    LecturesPageListener(LecturesActivity lecturesactivity, RecyclerView.LayoutManager layoutmanager) {
        super(layoutmanager);
        activity = lecturesactivity;
    }

    @Override
    public void onLoadMore(int page) {
    }
}
