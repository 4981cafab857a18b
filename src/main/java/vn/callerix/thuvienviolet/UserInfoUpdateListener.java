/*
 * Click handler that opens UpdateUserActivity from the user info screen. The intent carries no
 * extras, so the update screen must load the user's data itself.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class UserInfoUpdateListener implements View.OnClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoUpdateListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(userInfoActivity, UpdateUserActivity.class);
        userInfoActivity.startActivity(intent);
    }

}
