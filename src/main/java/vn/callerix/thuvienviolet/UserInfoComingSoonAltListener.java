/*
 * Click handler that shows a short toast with a fixed message over UserInfoActivity and does
 * nothing else. Two other listeners in this package show the same text.
 */
package vn.callerix.thuvienviolet;

import android.view.View;
import android.widget.Toast;

class UserInfoComingSoonAltListener implements View.OnClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoComingSoonAltListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View view)
    {
        Toast.makeText(userInfoActivity, "Chức năng đang cập nhật", Toast.LENGTH_SHORT).show();
    }

}
