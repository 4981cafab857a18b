/*
 * Jumps the preview ViewPager to its first page, then copies the page the pager actually shows
 * into the shared static currentPageIndex.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class FirstImageListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	FirstImageListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
		DetailLessonUserActivity.currentPageIndex = activity.viewPager.getCurrentItem();
	}

}
