/*
 * When run, loads the activity's lessons for its categoryId and page through fetchLessons. It
 * builds an IdTabPagerAdapter from them with the tab titles and default tab, and attaches it to
 * the pager. It always opens on the second page and links the SlidingTabLayout with a green
 * indicator.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.IdTabPagerAdapter;

class LessonsPagerSetup implements Runnable {
    final LessonsActivity activity;

    LessonsPagerSetup(LessonsActivity itemactivity) {
        activity = itemactivity;
    }

    @Override
    public void run() {
        //viewpager
        activity.lessons = activity.fetchLessons(activity.categoryId, activity.page);
        activity.pagerAdapter = new IdTabPagerAdapter(
        activity, activity.getSupportFragmentManager(), activity.tabTitles, activity.defaultTab, activity.categoryId, activity.lessons);
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.tabLayout.setDistributeEvenly(true);
        activity.pager.setCurrentItem(1);
        activity.tabLayout.setCustomTabColorizer(new LessonsTabColorizer(this));
        activity.tabLayout.setViewPager(activity.pager);
    }
}
