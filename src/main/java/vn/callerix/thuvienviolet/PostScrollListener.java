/*
 * Forwards each page number the endless-scroll base class asks for to
 * MyPostListFragment.appendPage, which fetches and appends that page.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class PostScrollListener extends EndlessScrollListener
  {
  final MyPostListFragment fragment;

  PostScrollListener(MyPostListFragment myfragment, RecyclerView.LayoutManager layoutManager)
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
