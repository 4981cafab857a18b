package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class UserLessonsPageListener extends EndlessScrollListener {
    final UserLessonsFragment fragment;

    UserLessonsPageListener(UserLessonsFragment lecturesactivity, android.support.v7.widget.ep layoutmanager) {
        super(layoutmanager);
        fragment = lecturesactivity;
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadNextPage(page);
    }
}
