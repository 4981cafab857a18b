/*
 * When the dialog it is attached to is cancelled, this cancels the given download task, passing
 * true so its worker thread may be interrupted.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

class CancelTaskListener implements DialogInterface.OnCancelListener {
	final DetailLessonUserActivity activity;
	private final FileDownloadTask task;
	
	CancelTaskListener(DetailLessonUserActivity activity, FileDownloadTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
