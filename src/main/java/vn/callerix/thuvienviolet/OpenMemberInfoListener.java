package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

// cho phep click vao ten tac gia va mo ra trang thong tin nguoi dung
class OpenMemberInfoListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   OpenMemberInfoListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View v) {
		Intent intent = new Intent(activity, MemberInfoActivity.class);
		// Passes the author of the current entry as the authorId extra.
		intent.putExtra("authorId", activity.authorId);
		activity.startActivity(intent);
	}
}
