package vn.callerix.thuvienviolet;

// Load thêm các bài học khi scroll theo chiều dọc từ dưới lên
class LessonLoadMoreListener extends vn.callerix.adapter.EndlessScrollListener
{
   final LessonListFragment fragment;
   
   LessonLoadMoreListener(LessonListFragment fragment, android.support.v7.widget.ep layoutManager)
   {
      super(layoutManager);
      this.fragment = fragment;
   }
   
   @Override
	public void onLoadMore(int current_page) {
		fragment.loadPage(current_page);
	}
}
