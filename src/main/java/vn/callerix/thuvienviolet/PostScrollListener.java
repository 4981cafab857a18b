package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class PostScrollListener extends EndlessScrollListener
  {
  final MyPostListFragment fragment;

  PostScrollListener(MyPostListFragment myfragment, android.support.v7.widget.ep layoutManager)
  {
    super(layoutManager);

    this.fragment = myfragment;
  }

  @Override
  public void onLoadMore(int current_page)
  {
    this.fragment.appendPage(current_page);
  }
}
