/*
 * Opens RegisterActivity on tap; LoginActivity is not finished, so Back returns to it.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class RegisterClickListener
  implements View.OnClickListener
{
  final LoginActivity activity;

  RegisterClickListener(LoginActivity loginactivity)
  {
    this.activity = loginactivity;
  }

  public void onClick(View paramView) {
	  	Intent i = new Intent(activity, RegisterActivity.class);
        activity.startActivity(i);  
  }
}
