/*
 * Advances the viewer's page index by one, stopping at the last image, and moves the curl view
 * there; e.g. with 5 images, index 4 stays 4.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class NextPageClickListener2 implements View.OnClickListener {

    final FullActivity activity;

    NextPageClickListener2(final FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
		if (activity.initialIndex == activity.imageUrls.size() - 1) {
			activity.initialIndex = activity.imageUrls.size() - 1;
		} else {
			++activity.initialIndex;
		}
		
		activity.curlView.setCurrentIndex(activity.initialIndex);
    }

}
