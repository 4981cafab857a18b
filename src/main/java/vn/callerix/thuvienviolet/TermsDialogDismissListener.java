/*
 * Dialog button handler that dismisses the terms dialog; the stored click listener is not used
 * here.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

class TermsDialogDismissListener implements DialogInterface.OnClickListener {
  final TermsDialogClickListener dialogListener;

  TermsDialogDismissListener(TermsDialogClickListener target) {
    dialogListener=target;
  }

  @Override
  public void onClick(DialogInterface p1, int p2) {
    p1.dismiss();
  }

}
