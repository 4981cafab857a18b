/*
 * Draws the theme's list divider after each RecyclerView row and reserves matching space for it.
 * getItemOffsets adds the divider's intrinsic height below each row, or its width to the right of
 * each row when the orientation is not VERTICAL, and onDraw paints the divider inside that space.
 */
package vn.callerix.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Kẻ đường phân cách (listDivider) giữa các dòng của RecyclerView.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private final Drawable divider;
	private final int orientation;

	public DividerDecoration(Context context, int orientation) {
		TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		divider = a.getDrawable(0);
		a.recycle();
		this.orientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// When the theme defines no listDivider, nothing is drawn and getItemOffsets reserves no
		// space.
		if (divider == null) {
			return;
		}
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Any orientation value other than VERTICAL is laid out as horizontal.
			if (orientation == VERTICAL) {
				// E.g. a row ending at 200px with an 8px bottom margin and a 2px divider gets
				// divider bounds from 208 to 210, spanning the parent's width inside its padding.
				int top = child.getBottom() + params.bottomMargin;
				divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
						top + divider.getIntrinsicHeight());
			} else {
				int left = child.getRight() + params.rightMargin;
				divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
						parent.getHeight() - parent.getPaddingBottom());
			}
			divider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			outRect.set(0, 0, 0, 0);
		} else if (orientation == VERTICAL) {
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}
}
