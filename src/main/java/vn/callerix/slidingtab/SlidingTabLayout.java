/*
 * Horizontally scrolling tab bar bound to a ViewPager. setViewPager clears the strip, adds a
 * page-change listener and builds one bold, all-caps TextView tab per adapter page, marking the
 * current page's tab as selected. Tab clicks and page changes go through listener objects that are
 * handed this layout, and scrollToTab moves the scroll so the chosen tab sits a fixed offset from
 * the left edge. distributeEvenly is read only while tabs are built, so it must be set before
 * setViewPager.
 */
package vn.callerix.slidingtab;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Thanh tab cuộn ngang gắn với một ViewPager; vạch chỉ tab do SlidingTabStrip vẽ.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private static final int TITLE_OFFSET_DIPS = 24;
	private static final int TAB_VIEW_PADDING_DIPS = 16;
	private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

	/**
	 * Left margin in pixels kept before a scrolled-to tab; at density 2, 24dp gives 48px.
	 */
	private final int titleOffset;
	private boolean distributeEvenly;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener externalPageListener;
	final SlidingTabStrip tabStrip;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	/**
	 * Every call first removes the existing tabs, so repeated calls do not duplicate them; passing
	 * null leaves the strip empty.
	 */
	public void setViewPager(ViewPager viewPager) {
		tabStrip.removeAllViews();
		this.viewPager = viewPager;
		if (viewPager != null) {
			viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
			populateTabStrip();
		}
	}

	private TextView createDefaultTabView(Context context) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TypedValue outValue = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
			textView.setBackgroundResource(outValue.resourceId);
		}
		textView.setAllCaps(true);
		int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		return textView;
	}

	private void populateTabStrip() {
		PagerAdapter adapter = viewPager.getAdapter();
		TabClickListener tabClickListener = new TabClickListener(this);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tabView = createDefaultTabView(getContext());
			// Zero width with weight 1 lets LinearLayout split the strip's width equally, e.g. 3
			// tabs on a 900px strip get 300px each.
			if (distributeEvenly) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
				lp.width = 0;
				lp.weight = 1;
			}
			tabView.setText(adapter.getPageTitle(i));
			tabView.setOnClickListener(tabClickListener);
			tabStrip.addView(tabView);
			if (i == viewPager.getCurrentItem()) {
				tabView.setSelected(true);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (viewPager != null) {
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	/**
	 * Scrolls to the tab's left edge plus positionOffset, minus titleOffset for every position
	 * except the very first. E.g. tab 2 at left 400px with offset 0 and titleOffset 48 scrolls to
	 * 352, while tab 0 with offset 0 scrolls to its own left edge. An empty strip or an
	 * out-of-range index does nothing.
	 */
	void scrollToTab(int tabIndex, int positionOffset) {
		int tabStripChildCount = tabStrip.getChildCount();
		if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
			return;
		}
		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			int targetScrollX = selectedChild.getLeft() + positionOffset;
			if (tabIndex > 0 || positionOffset > 0) {
				targetScrollX -= titleOffset;
			}
			scrollTo(targetScrollX, 0);
		}
	}
}
