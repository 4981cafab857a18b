/*
 * Keeps the tab strip in step with a ViewPager and forwards every event to the layout's external
 * listener when one is set. Scroll events move and redraw the indicator and scroll the tab row. A
 * selection marks exactly one tab as selected. The last scroll state is stored so that a selection
 * snaps the indicator only when the pager is idle.
 */
package vn.callerix.slidingtab;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener
    implements ViewPager.OnPageChangeListener {
	final SlidingTabLayout tabLayout;
  private int scrollState;

   TabPageChangeListener(SlidingTabLayout tabLayout) {
    this.tabLayout = tabLayout;
  }

  // Page scroll state changed
  @Override
  public void onPageScrollStateChanged(int state) {
    this.scrollState = state;
    if (this.tabLayout.externalPageListener != null) {
      this.tabLayout.externalPageListener.onPageScrollStateChanged(state);
    }
  }

  // Page scrolled
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    int tabStripChildCount = this.tabLayout.tabStrip.getChildCount();
    // Out-of-range positions are dropped, so the strip never indexes a missing child; they are not
    // forwarded to the external listener either.
    if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
      return;
    }
    this.tabLayout.tabStrip.setIndicatorPositionData(position, positionOffset);
    View selectedTitle = this.tabLayout.tabStrip.getChildAt(position);
    
    
    // The tab row scrolls by the same fraction of the current tab's width, for example width 120
    // and offset 0.5 give 60 px.
    int extraOffset = selectedTitle != null ? (int)((float)selectedTitle.getWidth() * positionOffset) : 0;
    this.tabLayout.scrollToTab(position, extraOffset);
    if (this.tabLayout.externalPageListener != null) {
      this.tabLayout.externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  // Page selected
  @Override
  public void onPageSelected(int position) {
    // State 0 is ViewPager's idle state. While a scroll is in progress, onPageScrolled already
    // positions the indicator, so no snap is needed.
    if (this.scrollState == 0) {
      this.tabLayout.tabStrip.setIndicatorPositionData(position, 0.0f);
      this.tabLayout.scrollToTab(position, 0);
    }
    for (int i = 0; i < this.tabLayout.tabStrip.getChildCount(); i++) {
      this.tabLayout.tabStrip.getChildAt(i).setSelected(position == i);
    }
    if (this.tabLayout.externalPageListener != null) {
      this.tabLayout.externalPageListener.onPageSelected(position);
    }
  }
  
}
