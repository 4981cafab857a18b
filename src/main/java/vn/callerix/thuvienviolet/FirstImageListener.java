/*
 * Click handler that moves the image pager to the first slide and stores the position the pager
 * then reports in the shared DetailActivity.currentSlide.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

// xem anh dau tien
class FirstImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   FirstImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.imagePager.setCurrentItem(0);
		DetailActivity.currentSlide = activity.imagePager.getCurrentItem();
	}
}
