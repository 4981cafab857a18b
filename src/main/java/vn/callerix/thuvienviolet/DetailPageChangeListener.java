/*
 * Stores the selected ViewPager page in the shared static DetailActivity.currentSlide and updates
 * the page counter. For example, index 2 of 5 slides shows "3/5"; with no slides the counter is
 * left unchanged.
 */
package vn.callerix.thuvienviolet;

import android.support.v4.view.ViewPager;

public class DetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final DetailActivity activity;
	
	public DetailPageChangeListener(DetailActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public void onPageSelected(int position) {
    	DetailActivity.currentSlide = position;
    	if(activity.slides.size() > 0)
    		activity.pageCounter.setText((DetailActivity.currentSlide + 1) + "/" + activity.slides.size());
    }
}
