/*
 * Dialog button handler that dismisses its dialog; unlike cancel, dismiss does not fire the
 * dialog's cancel listener.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final DetailLessonUserActivity activity;

	DismissDialogListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
