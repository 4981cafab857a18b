/*
 * Opens FullActivity like the full-image handler but with isRotation set to 1. It sends no
 * position extra, so FullActivity decides the starting slide.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

// xoay anh full man hinh
class OpenRotatedFullImageListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   OpenRotatedFullImageListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FullActivity.class);
		intent.putExtra("imgUrls", activity.slides);
		intent.putExtra("name", activity.getIntent().getExtras().getString("name"));
		intent.putExtra("isRotation", 1);

		activity.startActivity(intent);
	}
}
