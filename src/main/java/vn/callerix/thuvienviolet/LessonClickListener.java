package vn.callerix.thuvienviolet;

import android.view.View;

/**
 * Click handler for LessonTreeFragment rows.
 */
class LessonClickListener implements ItemClickListener {
    final LessonTreeFragment fragment;

    LessonClickListener(LessonTreeFragment lessontreefragment) {
        super();
        fragment = lessontreefragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Opening a lesson may need a network lookup, so it runs off the UI thread
        (new Thread(new OpenLessonRunnable(this, i))).start();
    }
}
