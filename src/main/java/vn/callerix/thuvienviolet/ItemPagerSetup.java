/*
 * When run, rebuilds activity.items through buildItemList and wraps them, with the tab titles,
 * default tab and itemData, in a MixedTabPagerAdapter attached to activity.pager. It then chooses
 * the first page and page margin from the screen's dimensions. Finally it connects the activity's
 * SlidingTabLayout to the pager with a green indicator.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.MixedTabPagerAdapter;
import vn.callerix.util.AppUtils;

class ItemPagerSetup implements Runnable {
    final ItemActivity activity;
    /**
     * Subtracted from the screen width in the first landscape rule, and used as the margin when no
     * other rule matches.
     */
    private final int margin;

    ItemPagerSetup(ItemActivity itemactivity, int margin) {
        activity = itemactivity;
        this.margin = margin;
    }

    @Override
    public void run() {
        //viewpager
        activity.items = activity.buildItemList();
        activity.pagerAdapter = new MixedTabPagerAdapter(
                activity, activity.getSupportFragmentManager(), activity.tabTitles, activity.defaultTab, activity.itemData, activity.items);
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.tabLayout.setDistributeEvenly(true);
        if(activity.getScreenWidthDp() < 320) {
            activity.pager.setCurrentItem(1);
            activity.pager.setPageMargin(0);
        }else{
            activity.pager.setCurrentItem(0);
            if(activity.getScreenWidthDp() < activity.getScreenHeightDp()) {
                activity.pager.setPageMargin(-activity.getResources().getDimensionPixelSize(R.dimen.pager_padding));
            }else {
                int k = activity.getResources().getDimensionPixelSize(R.dimen.pager_padding);
                int areadpx = (int)(k/activity.getResources().getDisplayMetrics().density);
                // The first matching rule wins. For example, with width 1000 and margin 300: 700
                // exceeds 480, and 1000/5=200, 1000/4=250 and 1000/3=333 are all below 480, so the
                // margin falls back to -300.
                if (AppUtils.getScreenWidth(activity) - margin <= 480) {
                    activity.pager.setPageMargin(-(int) (AppUtils.getScreenWidth(activity) - (480 - 240)));
                } else if ((AppUtils.getScreenWidth(activity) / 5) >= 480) {
                    activity.pager.setPageMargin(-(int) (AppUtils.getScreenWidth(activity) * 4 / 5));
                } else if ((AppUtils.getScreenWidth(activity) / 4) >= 480) {
                    activity.pager.setPageMargin(-(int) (AppUtils.getScreenWidth(activity) * 3 / 4));
                } else if ((AppUtils.getScreenWidth(activity) / 3) >= 480) {
                    activity.pager.setPageMargin(-(int) (AppUtils.getScreenWidth(activity) * 2 / 3));
                } else{
                    activity.pager.setPageMargin(-margin);
                }
            }
        }
        activity.tabLayout.setCustomTabColorizer(new ItemTabColorizer(this));
        activity.tabLayout.setViewPager(activity.pager);
    }
}
