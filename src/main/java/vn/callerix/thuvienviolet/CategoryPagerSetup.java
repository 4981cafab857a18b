/*
 * When run, fetches the category data through CategoryFetchTask and waits for it. It stores the
 * result in owner.dataHolder and builds a ConfigTabPagerAdapter from the owner's tab titles, tab
 * count and that data. It then picks the starting page and page margin from the screen's size and
 * orientation, and binds the owner's SlidingTabLayout to the pager with a colorizer. All state
 * lives in fields of the owner fragment, which this runnable reads and overwrites.
 */
package vn.callerix.thuvienviolet;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import vn.callerix.adapter.ConfigTabPagerAdapter;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

class CategoryPagerSetup implements Runnable {
    final LessonTabFragment owner;
    /**
     * Compared against and subtracted from the screen width in the landscape rules below, and used
     * as the last fallback margin.
     */
    private final int margin;

    CategoryPagerSetup(LessonTabFragment owner, int margin) {
        this.owner = owner;
        this.margin = margin;
    }

    @Override
    public void run() {
        // The screen may have been left before this delayed load ran
        if (owner.getActivity() == null) {
            return;
        }
        CategoryFetchTask categoryFetchTask = new CategoryFetchTask(owner);
        // get() waits on this thread for the task to finish. On failure the exception is only
        // printed, and dataHolder keeps its previous value, which still goes to the adapter.
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                owner.dataHolder = (b.b.c) categoryFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"http://slides.elearn.example/blog/gettree/filter"}).get();
            } else {
                owner.dataHolder = (b.b.c) categoryFetchTask.execute(new String[]{"http://slides.elearn.example/blog/gettree/filter"}).get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.pagerAdapter = new ConfigTabPagerAdapter(owner.getActivity(), owner.getChildFragmentManager(), owner.tabTitles, owner.tabCount, owner.dataHolder);
        owner.viewPager.setAdapter(owner.pagerAdapter);
        // Screens narrower than 320dp start on the second page with no margin; wider screens start
        // on the first page.
        if (owner.getScreenWidthDp() < 320) {
            owner.viewPager.setCurrentItem(1);
            owner.viewPager.setPageMargin(0);
        }else {
            owner.viewPager.setCurrentItem(0);
            // Portrait: a negative margin of pager_padding pixels makes neighbouring pages overlap
            // by that amount.
            if (owner.getScreenWidthDp() < owner.getScreenHeightDp()) {
                owner.viewPager.setPageMargin(-owner.getResources().getDimensionPixelSize(R.dimen.pager_padding));
            } else {
                owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity())-500));
                int k = owner.getResources().getDimensionPixelSize(R.dimen.pager_padding);
                int areadpx = -(int)(k/owner.getResources().getDisplayMetrics().density)*2;
                Log.d("pagerdebug","padding: "+areadpx);
                // The landscape rules are tried in order and the first match wins, so wider
                // screens get a larger overlap. With width 600 and margin 200: 600-200=400 is at
                // most 480, giving -(600-240)=-360. With width 1600 and margin 200: 1400 exceeds
                // 480, 1600/5=320 and 1600/4=400 are below 480, and 1600/3=533 passes, giving
                // -(1600*2/3)=-1066.
                if(AppUtils.getScreenWidth(owner.getActivity())-margin<=480){
                    owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity()) - (480-240)));
                }else if((AppUtils.getScreenWidth(owner.getActivity())/5)>=480){
                    Log.d("pagerdebug","5: "+AppUtils.getScreenWidth(owner.getActivity())/5);
                    owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity()) * 4 / 5));
                }
                else if((AppUtils.getScreenWidth(owner.getActivity())/4)>=480){
                    Log.d("pagerdebug","4: "+AppUtils.getScreenWidth(owner.getActivity())/4);
                    owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity()) * 3 / 4));
                }else if((AppUtils.getScreenWidth(owner.getActivity())/3)>=480){
                    Log.d("pagerdebug", "3: " + AppUtils.getScreenWidth(owner.getActivity()) / 3);
                    owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity()) * 2 / 3));
                }else if (margin < (int) (AppUtils.getScreenWidth(owner.getActivity()) * 2 / 3)) {
                    owner.viewPager.setPageMargin(-(int)(AppUtils.getScreenWidth(owner.getActivity())*2/3));
                } else {
                    owner.viewPager.setPageMargin(-margin);
                }
            }
        }
        // The tab strip is looked up in the owner's rootView, so rootView must already be set when
        // this runs.
        owner.tabLayout = (SlidingTabLayout) owner.rootView.findViewById(R.id.tab_pager);
        owner.tabLayout.setDistributeEvenly(true);
        //colorizer to change underline color
        owner.tabLayout.setCustomTabColorizer(new CategoryTabColorizer(this));
        //set viewpager with tab layout
        owner.tabLayout.setViewPager(owner.viewPager);
    }
}
