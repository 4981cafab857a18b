/*
 * Dialog button handler that cancels its own dialog, which also fires any cancel listener
 * registered on that dialog.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final DetailLessonUserActivity activity;

	CancelDialogListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
