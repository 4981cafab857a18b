/*
 * Click handler that finishes MemberInfoActivity.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class MemberInfoFinishClickListener implements View.OnClickListener {
  final MemberInfoActivity activity;

  MemberInfoFinishClickListener(MemberInfoActivity target) {
    activity=target;
  }

  @Override
  public void onClick(View p1) {
    activity.finish();
  }

}
