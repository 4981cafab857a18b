/*
 * Dialog button handler that starts LoginActivity from the detail lesson screen, leaving that
 * screen in place beneath it.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final DetailLessonUserActivity activity;

	LoginRedirectListener(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
