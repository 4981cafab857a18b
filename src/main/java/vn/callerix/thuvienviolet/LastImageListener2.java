/*
 * Jumps the preview pager to the last slide at index previewSlides.size() - 1 and stores the
 * resulting page in the static currentPageIndex; for example, 8 slides gives index 7.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class LastImageListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	LastImageListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(activity.previewSlides.size() - 1);
		DetailLessonUserActivity.currentPageIndex = activity.viewPager.getCurrentItem();
	}

}
