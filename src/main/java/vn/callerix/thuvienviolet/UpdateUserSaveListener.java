/*
 * Click handler for the save control on the profile update screen. It calls attemptUpdate on its
 * UpdateUserActivity, and that method does all the work.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class UpdateUserSaveListener implements View.OnClickListener
{
	final UpdateUserActivity updateUserActivity;

    UpdateUserSaveListener(UpdateUserActivity updateUserActivity)
    {
        this.updateUserActivity = updateUserActivity;
    }

    @Override
    public void onClick(View view)
    {
        updateUserActivity.attemptUpdate();
    }

}
