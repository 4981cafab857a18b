/*
 * Tab colouriser that returns the same indicator colour for every tab index. The colour is
 * resolved from R.color.tabsScrollColor through ContextCompat, so it works across API levels.
 */
package vn.callerix.thuvienviolet;

import android.support.v4.content.ContextCompat;

import vn.callerix.slidingtab.TabColorizer;

class MemberTabColorProvider implements TabColorizer {
  final MemberActivity activity;

  MemberTabColorProvider(MemberActivity target) {
    activity=target;
  }

  @Override
  public int getIndicatorColor(int p1) {
    return ContextCompat.getColor(activity.getApplicationContext(), R.color.tabsScrollColor);
  }
}
