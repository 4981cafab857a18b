/*
 * Hosts a two-tab pager and tunes its page margin to the screen size. The root view is inflated
 * once and reused across view recreation. Pager setup is posted one second later through
 * CategoryPagerSetup while a static progress bar is shown. On configuration change, screens under
 * 320 dp wide show the second page with no margin; wider ones show the first page with a negative
 * margin, so pages overlap.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import vn.callerix.adapter.ConfigTabPagerAdapter;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

public class LessonTabFragment extends Fragment {
	ViewPager viewPager;
    ConfigTabPagerAdapter pagerAdapter;
	SlidingTabLayout tabLayout;
	
	CharSequence[] tabTitles = {"Thư mục","Bài giảng"};

    /**
     * Two, taken from the titles array so both stay in step.
     */
    int tabCount = tabTitles.length;

    b.b.c dataHolder = new b.b.c();

    ViewGroup rootView;

	/**
	 * Static, so it is shared by every instance; each onCreateView that inflates replaces it.
	 */
	public static ProgressBar progressBar;
	/**
	 * Converts the display width in pixels to dp by dividing by density; e.g. 1080 pixels at
	 * density 3.0 gives 360.
	 */
	public float getScreenWidthDp() {
		Display mdisp = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics mdispMetrics = new DisplayMetrics();
		mdisp.getMetrics(mdispMetrics);
		float density = getResources().getDisplayMetrics().density;
		Log.d("appdebug", "W pixel: " + mdispMetrics.widthPixels);
		int screenLayout = getResources().getConfiguration().screenLayout;
		return mdispMetrics.widthPixels / density;
	}

	public float getScreenHeightDp() {
		Display mdisp = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics mdispMetrics = new DisplayMetrics();
		mdisp.getMetrics(mdispMetrics);
		float density = getResources().getDisplayMetrics().density;
		Log.d("appdebug", "H pixel: " + mdispMetrics.heightPixels);
		return mdispMetrics.heightPixels / density;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {

			rootView = (ViewGroup) inflater.inflate(R.layout.config_tab_fragment, container, false);
			progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
			progressBar.setVisibility(View.VISIBLE);
			viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
			final int screenWidthPixels = (int) (160 * getResources().getDisplayMetrics().density);
			final int margin1 = (int) getResources().getDimension(R.dimen.margin1);
			android.util.Log.d("appdebug", "dimension: " + margin1);
			// Setup runs 1000 ms after this call, after onCreateView has returned.
			new Handler().postDelayed(new CategoryPagerSetup(this, margin1), 1000);
		}
		else {
			// A cached root still attached to an old container must be removed before it is
			// returned, since a view can have only one parent.
			if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean nResult;
		switch (item.getItemId())
	    {
	        case android.R.id.home:
	            // The toolbar's home button acts like the back key.
	            getActivity().onBackPressed();
	            nResult = true;
	            break;
	            
	        default:
	            nResult = super.onOptionsItemSelected(item);
	    }
		
	    return nResult;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// enables the options menu
		setHasOptionsMenu(true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		final int margin1 = (int) getResources().getDimension(R.dimen.margin1);
		Log.d("appdebug", "dimension: " + margin1);
		int screenWidthPixels = (int) (160 * getResources().getDisplayMetrics().density);
		if (getScreenWidthDp() < 320) {
			viewPager.setCurrentItem(1);
			viewPager.setPageMargin(0);
		} else {
			viewPager.setCurrentItem(0);
			// When width is below height, pages overlap by margin1 in pixels.
			if (getScreenWidthDp() < getScreenHeightDp()) {

				int margin1_cfg2 = (int) getResources().getDimensionPixelSize(R.dimen.margin1);
				viewPager.setPageMargin(margin1_cfg2 * -1);
			} else {

				int margin1_cfg = (int) (getResources().getDimensionPixelSize(R.dimen.margin1) / getResources().getDisplayMetrics().density);

				// Landscape: the width from AppUtils picks the overlap. If the first test fails, a
				// width of 2400 gives 2400/5 = 480, so the margin is -1920; 1600 reaches the
				// thirds branch (533 >= 480), giving -1066.
				if (AppUtils.getScreenWidth(getActivity()) - margin1 <= 480) {
					int itemWidth = (int) (AppUtils.getScreenWidth(getActivity()) - 240);
					viewPager.setPageMargin(itemWidth * -1);
				} else if (AppUtils.getScreenWidth(getActivity()) / 5 >= 480) {
					int itemWidth = (int) (AppUtils.getScreenWidth(getActivity()) * 4 / 5);
					viewPager.setPageMargin(itemWidth * -1);
				} else if (AppUtils.getScreenWidth(getActivity()) / 4 >= 480) {
					int itemWidth = (int) (AppUtils.getScreenWidth(getActivity()) * 3 / 4);
					viewPager.setPageMargin(itemWidth * -1);
				} else if (AppUtils.getScreenWidth(getActivity()) / 3 >= 480) {
					int itemWidth = (int) (AppUtils.getScreenWidth(getActivity()) * 2 / 3);
					viewPager.setPageMargin(itemWidth * -1);
				} else {
					// Overlaps by two thirds of the width, or by margin1 when that is larger.
					if (margin1 < (int) (AppUtils.getScreenWidth(getActivity()) * 2 / 3))
						viewPager.setPageMargin((int) (AppUtils.getScreenWidth(getActivity()) * 2 / 3) * -1);
					else
						viewPager.setPageMargin(margin1 * -1);
				}
			}
		}

	}

}
