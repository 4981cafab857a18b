/*
 * Logs in again with the username and password held in the activity's sessionData, stores the
 * returned profile through the shared session manager, and then opens the user info screen. The
 * progress dialog is closed before the login call starts. The user info screen opens whether or
 * not the login returned an id.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.content.Intent;

import java.util.Map;

class CardChargeLoginRunnable implements Runnable
{
	final CardChargeActivity cardChargeActivity;
	private final ProgressDialog progressDialog;

    CardChargeLoginRunnable(CardChargeActivity cardChargeActivity, ProgressDialog progressDialog)
    {
        this.cardChargeActivity = cardChargeActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
        progressDialog.dismiss();
        // The password saved below comes from sessionData, not from the response, so the stored
        // account keeps the password that was typed in.
        Map session = cardChargeActivity.api.login((String) cardChargeActivity.sessionData.get("username"), (String) cardChargeActivity.sessionData.get("password"));

        String id = (String) session.get("id");
        String username = (String) session.get("username");
        String fullName = (String) session.get("fullname");
        String sessionId = (String) session.get("session");
        String email = (String) session.get("email");
        String avatar = (String) session.get("avatar");
        String points = (String) session.get("score");
        String balance = (String) session.get("money");
        String phone = (String) session.get("phone");
        String gender = (String) session.get("gender");
        String province = (String) session.get("province");
        String school = (String) session.get("school");

        // a failed login keeps the stored account as it is
        if (id != null)
            CardChargeActivity.sessionManager.saveUserInfo(id, username, fullName, sessionId, (String) cardChargeActivity.sessionData.get("password"), email, points, balance, avatar, phone, gender, province, school);

        Intent intent = new Intent(cardChargeActivity, UserInfoActivity.class);
        // CLEAR_TOP closes any activities above an existing UserInfoActivity, so the charge screen
        // does not remain stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cardChargeActivity.startActivity(intent);

    }

}
