/*
 * Opens FullActivity with the preview slide URLs, the name extra from this activity's own launch
 * intent, isRotation set to 0 and the current page index. The full-screen view therefore starts on
 * the slide being shown.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class OpenFullScreenListener implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	OpenFullScreenListener(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FullActivity.class);
		intent.putExtra("imgUrls", activity.previewSlides);
		intent.putExtra("name", activity.getIntent().getExtras().getString("name"));
		intent.putExtra("isRotation", 0);
		intent.putExtra("position", DetailLessonUserActivity.currentPageIndex);
		activity.startActivity(intent);
	}

}
