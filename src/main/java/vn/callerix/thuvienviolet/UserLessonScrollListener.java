/*
 * Passes each page number the endless-scroll base class asks for to UserLessonFragment.appendPage,
 * which fetches and appends that page.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class UserLessonScrollListener extends EndlessScrollListener
  {
  final UserLessonFragment fragment;

  UserLessonScrollListener(UserLessonFragment userlessonfragment, RecyclerView.LayoutManager layoutManager)
  {
    super(layoutManager);

    this.fragment = userlessonfragment;
  }

  @Override
  public void onLoadMore(int current_page)
  {
    this.fragment.appendPage(current_page);
  }
}
