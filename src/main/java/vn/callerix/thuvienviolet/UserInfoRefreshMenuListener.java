/*
 * Handles the refresh menu item by logging in again with the username and password kept on
 * UserInfoActivity. It saves the returned profile through the activity's static session store and
 * then recreates the activity. When the response has no id, nothing is saved and the screen stays
 * as it is.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.MenuItem;

import java.util.Map;

class UserInfoRefreshMenuListener implements MenuItem.OnMenuItemClickListener
{
	final UserInfoActivity userInfoActivity;

    UserInfoRefreshMenuListener(UserInfoActivity userInfoActivity)
    {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        Map res = userInfoActivity.apiClient.login(userInfoActivity.username, userInfoActivity.password);
        // a failed login keeps the stored account as it is
        if (res.get("id") == null) return false;

        String id = (String) res.get("id");
        String username = (String) res.get("username");
        String fullname = (String) res.get("fullname");
        String session = (String) res.get("session");
        String email = (String) res.get("email");
        String avatar = (String) res.get("avatar");
        String score = (String) res.get("score");
        String money = (String) res.get("money");
        String phone = (String) res.get("phone");
        String gender = (String) res.get("gender");
        String province = (String) res.get("province");
        String school = (String) res.get("school");

        // No password is read from the response, so the activity's own password is stored again.
        UserInfoActivity.userSession.saveUserInfo(id, username, fullname, session, userInfoActivity.password, email, score, money, avatar, phone, gender, province, school);

        // Finishing and then starting the activity's own intent rebuilds the screen with the same
        // extras after the save.
        Intent intent = userInfoActivity.getIntent();
        userInfoActivity.finish();
        userInfoActivity.startActivity(intent);

        return false;
    }

}
