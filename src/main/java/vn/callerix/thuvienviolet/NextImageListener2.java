/*
 * Moves the preview pager one page past the static currentPageIndex, then reads back the page the
 * pager actually shows instead of keeping the requested number.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class NextImageListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	NextImageListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(DetailLessonUserActivity.currentPageIndex + 1);
		DetailLessonUserActivity.currentPageIndex = activity.viewPager.getCurrentItem();
	}

}
