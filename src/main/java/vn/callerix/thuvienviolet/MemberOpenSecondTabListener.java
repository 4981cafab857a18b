/*
 * Click handler that opens MemberActivity on tab 1 for the loader's member. The extras match the
 * tab-0 listener except for the position, and the name and id are read at click time.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class MemberOpenSecondTabListener implements View.OnClickListener {
  final MemberInfoLoader loader;

  MemberOpenSecondTabListener(MemberInfoLoader target) {
    loader=target;
  }

  @Override
  public void onClick(View p1) {
    Intent intent = new Intent(loader.activity, MemberActivity.class);
		intent.putExtra("activity", "member");
		intent.putExtra("fullname", loader.activity.fullName);
		intent.putExtra("position", 1);
		intent.putExtra("memberId", loader.activity.authorId+"");
    	loader.activity.startActivity(intent);
  }
}
