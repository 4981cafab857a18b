/*
 * Dialog button handler that cancels the dialog it was clicked in, which also fires any cancel
 * listener set on that dialog.
 */
package vn.callerix.thuvienviolet;

import android.content.DialogInterface;

// Cancels the dialog
class CancelDialogListener implements DialogInterface.OnClickListener
{
   final DetailActivity activity;
   
   CancelDialogListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
