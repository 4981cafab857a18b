/*
 * Click handler that opens MemberActivity on tab 0 for the member shown by the loader's activity.
 * It sends the full name, the authorId as a String, and the "member" source tag; the values are
 * read when the click happens.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class MemberOpenFirstTabListener implements View.OnClickListener {
  final MemberInfoLoader loader;

  MemberOpenFirstTabListener(MemberInfoLoader target) {
    loader=target;
  }

  @Override
  public void onClick(View p1) {
    Intent intent = new Intent(loader.activity, MemberActivity.class);
    intent.putExtra("activity", "member");
    intent.putExtra("fullname", loader.activity.fullName);
    intent.putExtra("position", 0);
    intent.putExtra("memberId", loader.activity.authorId + "");
    loader.activity.startActivity(intent);
  }
}
