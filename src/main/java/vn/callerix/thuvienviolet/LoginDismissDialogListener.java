/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored LoginActivity is
 * not used here.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

class LoginDismissDialogListener implements DialogInterface.OnClickListener {
  final LoginActivity activity;

  LoginDismissDialogListener(LoginActivity target) {
    activity=target;
  }

  @Override
  public void onClick(DialogInterface p1, int p2) {
   p1.dismiss();
  }

}
