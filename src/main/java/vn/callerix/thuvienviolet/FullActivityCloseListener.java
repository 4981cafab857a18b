/*
 * Closes the full-screen viewer by finishing its activity when the attached view is clicked.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class FullActivityCloseListener implements View.OnClickListener {

    final FullActivity activity;

    FullActivityCloseListener(final FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
