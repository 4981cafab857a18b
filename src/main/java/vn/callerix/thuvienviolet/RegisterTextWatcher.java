/*
 * Text watcher attached to one input field of the registration form. After each edit it re-runs
 * the RegisterActivity validator that matches the id of the view it was built with. This lets one
 * class serve the full name, username, email, phone and password fields.
 */
package vn.callerix.thuvienviolet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterTextWatcher implements TextWatcher
{
	final RegisterActivity registerActivity;
    private View view;

    RegisterTextWatcher(RegisterActivity registerActivity, View view)
    {
        this.registerActivity = registerActivity;
        this.view = view;
    }

    /**
     * Required by TextWatcher. Nothing happens before or during a change, so validation sees only
     * the finished text.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        // A view whose id matches none of the five cases is ignored. Deleting text triggers
        // validation just as typing does.
        switch (view.getId())
        {
            case R.id.fullname:
                registerActivity.validateFullName();
                break;


            case R.id.username:
                registerActivity.validateUsername();
                break;

            case R.id.email:
                registerActivity.validateEmail();
                break;

            case R.id.phone:
                registerActivity.validatePhone();
                break;


            case R.id.password:
                registerActivity.validatePassword();
                break;



        }
    }

}
