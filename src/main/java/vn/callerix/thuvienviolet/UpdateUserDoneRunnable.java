/*
 * Runnable for the end of a profile update. It dismisses the ProgressDialog it was given, then
 * sends the user to MainActivity.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.content.Intent;

class UpdateUserDoneRunnable implements Runnable
{
	final UpdateUserActivity updateUserActivity;
	private final ProgressDialog progressDialog;

    UpdateUserDoneRunnable(UpdateUserActivity updateUserActivity, ProgressDialog progressDialog)
    {
        this.updateUserActivity = updateUserActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
        progressDialog.dismiss();
        Intent intent = new Intent(updateUserActivity, MainActivity.class);
        // If a MainActivity is already in the task, CLEAR_TOP closes the activities above it,
        // including this update screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        updateUserActivity.startActivity(intent);
    }

}
