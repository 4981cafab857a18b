/*
 * Opens FullActivity with the slides list under imgUrls, the name from DetailActivity's own intent
 * extras, isRotation 0 and the current slide index, so the full-screen view starts on the slide
 * being shown.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

// xem anh full man hinh
class OpenFullImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   OpenFullImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FullActivity.class);

		intent.putExtra("imgUrls", activity.slides);
		intent.putExtra("name", activity.getIntent().getExtras().getString("name"));
		intent.putExtra("isRotation", 0);
		intent.putExtra("position", DetailActivity.currentSlide);

		activity.startActivity(intent);
	}
}
