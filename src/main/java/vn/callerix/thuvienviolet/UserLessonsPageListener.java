/*
 * Passes each page number that EndlessScrollListener reports through onLoadMore straight to the
 * fragment's loadNextPage, which fetches that page and appends it to the grid.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class UserLessonsPageListener extends EndlessScrollListener {
    final UserLessonsFragment fragment;

    UserLessonsPageListener(UserLessonsFragment lecturesactivity, RecyclerView.LayoutManager layoutmanager) {
        super(layoutmanager);
        fragment = lecturesactivity;
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadNextPage(page);
    }
}
