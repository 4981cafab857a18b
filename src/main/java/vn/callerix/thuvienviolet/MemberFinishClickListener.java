/*
 * Click handler that finishes MemberActivity, for example from a back button.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class MemberFinishClickListener implements View.OnClickListener {
  final MemberActivity activity;

  MemberFinishClickListener(MemberActivity target) {
    activity=target;
  }

  @Override
  public void onClick(View p1) {
    activity.finish();
  }

}
