/*
 * Click handler that moves the image pager to index slides.size() - 1, the last slide, and records
 * the pager's position in DetailActivity.currentSlide.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

//xem anh cuối cùng
class LastImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   LastImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.imagePager.setCurrentItem(activity.slides.size() - 1);
		DetailActivity.currentSlide = activity.imagePager.getCurrentItem();
	}
}
