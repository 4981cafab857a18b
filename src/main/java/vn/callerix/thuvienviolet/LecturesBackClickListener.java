/*
 * Finishes the given LecturesActivity when the view this listener is attached to, the toolbar's
 * navigation icon, is clicked.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class LecturesBackClickListener implements View.OnClickListener {
    final LecturesActivity activity;

    LecturesBackClickListener(LecturesActivity itemactivity) {
        activity = itemactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
