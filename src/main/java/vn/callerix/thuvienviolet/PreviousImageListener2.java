/*
 * Moves the preview pager one page before the static currentPageIndex, then stores the page the
 * pager actually shows, keeping the shared index in step with the pager.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class PreviousImageListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	PreviousImageListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(DetailLessonUserActivity.currentPageIndex - 1);
		DetailLessonUserActivity.currentPageIndex = activity.viewPager.getCurrentItem();
	}

}
