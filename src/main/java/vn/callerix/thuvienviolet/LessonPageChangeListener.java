/*
 * On each page change, stores the position in a static field of DetailLessonUserActivity and, when
 * preview slides exist, shows a one-based counter such as "3/10" for position 2.
 */
package vn.callerix.thuvienviolet;

import android.support.v4.view.ViewPager;

public class LessonPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final DetailLessonUserActivity activity;
	
	public LessonPageChangeListener(final DetailLessonUserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		DetailLessonUserActivity.currentPageIndex = position;
		if (activity.previewSlides.size() > 0) {
			activity.pageCounter.setText(DetailLessonUserActivity.currentPageIndex + 1 + "/" + activity.previewSlides.size());
		}
	}
}
