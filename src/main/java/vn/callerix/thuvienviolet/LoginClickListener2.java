/*
 * Starts a login attempt on LoginActivity when its view is tapped.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class LoginClickListener2
  implements View.OnClickListener
{
  final LoginActivity activity;
  LoginClickListener2(LoginActivity loginactivity)
  {
    this.activity = loginactivity;
  }

  public void onClick(View paramView)
  {
	  activity.attemptLogin();
  }
}
