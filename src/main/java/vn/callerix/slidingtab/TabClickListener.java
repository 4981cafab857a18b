/*
 * Handles a tab click by searching the strip's children for the clicked view and moving the
 * ViewPager to that index. A view that is not a child changes nothing.
 */
package vn.callerix.slidingtab;

import android.view.View;

class TabClickListener
    implements View.OnClickListener {
	final SlidingTabLayout tabLayout;
  TabClickListener(SlidingTabLayout tabLayout) {
	  this.tabLayout = tabLayout;
  }

  @Override
  public void onClick(View view) {
    for (int i = 0; i < this.tabLayout.tabStrip.getChildCount(); i++) {
      if (view == this.tabLayout.tabStrip.getChildAt(i)) {
        this.tabLayout.viewPager.setCurrentItem(i);
        break;
      }
    }
  }
}
