package vn.callerix.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager lấy chiều cao theo trang cao nhất.
 */
public class HeightWrappingViewPager extends ViewPager {

	public HeightWrappingViewPager(Context context) {
		super(context);
	}

	public HeightWrappingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// ViewPager adds its pages in its own onMeasure, so it runs before the pages are measured
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// An EXACTLY height from the parent is kept. Otherwise the pager takes the height of its
		// tallest page.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int height = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// An unbounded height lets each page report its natural height.
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = Math.max(height, child.getMeasuredHeight());
			}
			// With no pages, or all pages 0 high, the first measurement stands.
			if (height > 0) {
				super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
	}

	/** Gắn bộ lắng nghe chuyển trang. */
	public void a(ViewPager.OnPageChangeListener listener) {
		// Replaces any listener set earlier this way; listeners added with addOnPageChangeListener
		// stay.
		setOnPageChangeListener(listener);
	}
}
