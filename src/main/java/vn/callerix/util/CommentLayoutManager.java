package vn.callerix.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Danh sách bình luận nằm trong trang cuộn: hiện hết các dòng, không tự cuộn.
 */
public class CommentLayoutManager extends LinearLayoutManager {

	public CommentLayoutManager(Context context) {
		super(context);
	}

	/**
	 * Returning false lets the enclosing scroll view take all vertical drags while every row is
	 * laid out.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
