package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class UserPostScrollListener extends EndlessScrollListener
 {
  final UserPostListFragment fragment;

  UserPostScrollListener(UserPostListFragment userpostlistfragment, android.support.v7.widget.ep layoutManager)
  {
    super(layoutManager);

    this.fragment = userpostlistfragment;
  }

  @Override
  public void onLoadMore(int current_page)
  {
    fragment.appendPage(current_page);
  }
}
