/*
 * Finishes the given LessonsActivity when the view this listener is attached to is clicked,
 * returning to the previous screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class LessonsBackClickListener implements View.OnClickListener {
    final LessonsActivity activity;

    LessonsBackClickListener(LessonsActivity itemactivity) {
        activity = itemactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
