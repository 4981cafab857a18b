/*
 * Dialog button handler that dismisses the dialog it was clicked in; unlike cancel(), dismiss()
 * does not fire a cancel listener.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

// dong thong bao
class DismissDialogListener implements DialogInterface.OnClickListener
{
   final DetailActivity activity;
   
   DismissDialogListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
