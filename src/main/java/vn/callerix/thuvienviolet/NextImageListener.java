/*
 * Click handler that asks the pager for the slide after DetailActivity.currentSlide and then
 * stores the position the pager reports rather than the requested one.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

// xem anh tiep theo
class NextImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   NextImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.imagePager.setCurrentItem(DetailActivity.currentSlide + 1);
		DetailActivity.currentSlide = activity.imagePager.getCurrentItem();
	}
}
