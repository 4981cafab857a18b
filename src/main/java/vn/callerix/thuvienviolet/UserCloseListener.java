/*
 * Click handler that finishes its UserActivity on any click, closing the user screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class UserCloseListener implements View.OnClickListener
{
	final UserActivity userActivity;

    UserCloseListener(UserActivity userActivity)
    {
        this.userActivity = userActivity;
    }

    @Override
    public void onClick(View view)
    {
        userActivity.finish();
    }

}
