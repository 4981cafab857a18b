package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class LecturesPageListener extends EndlessScrollListener {
    final LecturesActivity activity;

    LecturesPageListener(LecturesActivity lecturesactivity, android.support.v7.widget.ep layoutmanager) {
        super(layoutmanager);
        activity = lecturesactivity;
    }

    @Override
    public void onLoadMore(int page) {
    }
}
