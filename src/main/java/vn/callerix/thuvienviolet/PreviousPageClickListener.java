/*
 * Steps the viewer's page index back by one, stopping at 0, and moves the curl view there, so
 * clicks on the first page leave it in place.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {

    final FullActivity activity;

    PreviousPageClickListener(final FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
		if (activity.initialIndex == 0) {
			activity.initialIndex = 0;
		} else {
			--activity.initialIndex;
		}
        
        activity.curlView.setCurrentIndex(activity.initialIndex);
    }

}
