/*
 * Click handler that finishes DetailActivity, closing the detail screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class FinishActivityListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   FinishActivityListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.finish();
	}
}
