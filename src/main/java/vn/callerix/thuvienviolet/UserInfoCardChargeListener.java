/*
 * Click handler that opens CardChargeActivity from the user info screen. The intent carries no
 * extras, and UserInfoActivity is not finished, so it stays beneath the new screen.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class UserInfoCardChargeListener implements View.OnClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoCardChargeListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(userInfoActivity, CardChargeActivity.class);
        userInfoActivity.startActivity(intent);
    }

}
