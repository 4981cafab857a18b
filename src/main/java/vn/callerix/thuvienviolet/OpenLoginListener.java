/*
 * Dialog button handler that opens LoginActivity on top of DetailActivity without finishing it.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.content.DialogInterface;

class OpenLoginListener implements DialogInterface.OnClickListener
{
   final DetailActivity activity;
   
   OpenLoginListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
