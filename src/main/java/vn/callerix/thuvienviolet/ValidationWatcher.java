/*
 * Re-runs the login screen's username or password check after each edit, choosing the check by the
 * id of the view the watcher was built with.
 */
package vn.callerix.thuvienviolet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ValidationWatcher implements TextWatcher
{
	final LoginActivity loginActivity;
    private View view;

    ValidationWatcher(LoginActivity loginActivity, View view)
    {
        this.loginActivity = loginActivity;
        this.view = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        // Only the two login field ids trigger a check; any other view is ignored.
        switch (view.getId())
        {
            case R.id.login_username:
                loginActivity.validateUsername();
                break;

            case R.id.login_password:
                loginActivity.validatePassword();
                break;
        }
    }

}
