/*
 * On click, opens MemberInfoActivity for the lesson's author by passing the activity's authorId as
 * the authorId extra.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class OpenMemberInfoListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	OpenMemberInfoListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MemberInfoActivity.class);
		intent.putExtra("authorId", activity.authorId);
		activity.startActivity(intent);
	}

}
