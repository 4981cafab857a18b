package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

// Load thêm các bài học khi scroll theo chiều dọc từ dưới lên
class LessonLoadMoreListener extends vn.callerix.adapter.EndlessScrollListener
{
   final LessonListFragment fragment;
   
   LessonLoadMoreListener(LessonListFragment fragment, RecyclerView.LayoutManager layoutManager)
   {
      super(layoutManager);
      this.fragment = fragment;
   }
   
   @Override
	public void onLoadMore(int current_page) {
		fragment.loadPage(current_page);
	}
}
