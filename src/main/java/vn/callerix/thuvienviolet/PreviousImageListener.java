/*
 * Click handler that asks the pager for the slide before DetailActivity.currentSlide and stores
 * the position the pager then reports.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

// xem anh truoc
class PreviousImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   PreviousImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.imagePager.setCurrentItem(DetailActivity.currentSlide - 1);
		DetailActivity.currentSlide = activity.imagePager.getCurrentItem();
	}
}
