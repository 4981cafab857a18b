/*
 * Click handler that finishes the detail lesson activity it was given, closing that screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class FinishActivityListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	FinishActivityListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
