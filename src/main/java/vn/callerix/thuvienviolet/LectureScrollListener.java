/*
 * Connects the lecture list's scrolling to EndlessScrollListener; loading more only redraws the
 * fragment's adapter with the data it already holds.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

import vn.callerix.adapter.EndlessScrollListener;

class LectureScrollListener extends EndlessScrollListener {
    final LectureListFragment fragment;

    LectureScrollListener(LectureListFragment lecturelistfragment, RecyclerView.LayoutManager layoutmanager) {
        super(layoutmanager);
        fragment = lecturelistfragment;
    }

    @Override
    public void onLoadMore(int i) {
        // No new items are fetched here; any change must already be in the fragment's sections.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        super.onScrollStateChanged(recyclerview, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j) {
    }
}
