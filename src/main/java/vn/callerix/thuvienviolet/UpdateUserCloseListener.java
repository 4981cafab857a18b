/*
 * Click handler tied to an UpdateUserActivity. Any click on its view finishes that activity and
 * closes the profile update screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class UpdateUserCloseListener implements View.OnClickListener
{
	final UpdateUserActivity updateUserActivity;

    UpdateUserCloseListener(UpdateUserActivity updateUserActivity)
    {
        this.updateUserActivity = updateUserActivity;
    }

    @Override
    public void onClick(View view)
    {
        updateUserActivity.finish();
    }

}
