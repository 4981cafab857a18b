/*
 * Runs after a successful registration: it dismisses the progress dialog and returns to
 * MainActivity. The flags start MainActivity with NEW_TASK. If a MainActivity already exists in
 * the task, CLEAR_TOP closes the activities above it and brings it forward.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.content.Intent;

class RegisterSuccessRunnable implements Runnable {
  private final ProgressDialog progressDialog;
  final RegisterActivity activity;

  RegisterSuccessRunnable(RegisterActivity target, ProgressDialog value1) {
    activity=target;
	progressDialog=value1;
  }

  @Override
  public void run() {
    progressDialog.dismiss();
	Intent intent = new Intent(activity, MainActivity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

	activity.startActivity(intent);
  }

}
