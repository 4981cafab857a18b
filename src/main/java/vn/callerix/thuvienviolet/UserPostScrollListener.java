/*
 * Hands each page number the endless-scroll base class asks for to
 * UserPostListFragment.appendPage, which fetches and appends that page.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class UserPostScrollListener extends EndlessScrollListener
 {
  final UserPostListFragment fragment;

  UserPostScrollListener(UserPostListFragment userpostlistfragment, RecyclerView.LayoutManager layoutManager)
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
