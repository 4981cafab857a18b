/*
 * Click handler for the user info screen. It shows a short toast with a fixed message, the same
 * text used by the Alt and Other variants, and changes nothing else.
 */
package vn.callerix.thuvienviolet;

import android.view.View;
import android.widget.Toast;

class UserInfoComingSoonListener implements View.OnClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoComingSoonListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view)
    {
        Toast.makeText(userInfoActivity, "Chức năng đang cập nhật", Toast.LENGTH_SHORT).show();
    }

}
