/*
 * Click handler for the submit button; it delegates straight to RegisterActivity.attemptRegister.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterSubmitClickListener(RegisterActivity target) {
    activity=target;
  }

  @Override
  public void onClick(View p1) {
    activity.attemptRegister();
  }

}
