/*
 * Click handler tied to a UserInfoActivity. Any click on its view finishes that activity and
 * closes the user info screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class UserInfoCloseListener implements View.OnClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoCloseListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view)
    {
        userInfoActivity.finish();
    }

}
