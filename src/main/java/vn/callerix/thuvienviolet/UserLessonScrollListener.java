package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class UserLessonScrollListener extends EndlessScrollListener
  {
  final UserLessonFragment fragment;

  UserLessonScrollListener(UserLessonFragment userlessonfragment, android.support.v7.widget.ep layoutManager)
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
