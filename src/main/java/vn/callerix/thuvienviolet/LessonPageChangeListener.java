package vn.callerix.thuvienviolet;

public class LessonPageChangeListener extends android.support.v4.view.dy {

	final DetailLessonUserActivity activity;
	
	public LessonPageChangeListener(final DetailLessonUserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Keeps the shared page index in step with the pager and shows a one-based counter, e.g.
	 * "3/10" for position 2.
	 */
	@Override
	public void a(int position) {
		DetailLessonUserActivity.currentPageIndex = position;
		if (activity.previewSlides.size() > 0) {
			activity.pageCounter.setText(DetailLessonUserActivity.currentPageIndex + 1 + "/" + activity.previewSlides.size());
		}
	}
}
