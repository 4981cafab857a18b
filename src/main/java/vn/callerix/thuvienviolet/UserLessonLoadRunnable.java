/*
 * Loads UserLessonFragment's first page after the scheduled delay and attaches the grid adapter,
 * or shows the empty view.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

import vn.callerix.adapter.ImageListAdapter;

class UserLessonLoadRunnable
implements Runnable {
  final UserLessonFragment fragment;

  UserLessonLoadRunnable(UserLessonFragment userlessonfragment) {
    this.fragment = userlessonfragment ;
  }

  public void run() {
    // The screen may have been left before this delayed load ran
    if (fragment.getActivity() == null) {
        return;
    }
    // This list and the adapter made below are the same object that appendPage later adds to.
    fragment.lessons = this.fragment.loadLessons(UserLessonFragment.currentPage);

    if (fragment.lessons.size() == 0) {
      // No adapter is made for an empty page, so setAdapter gets the field's current value, null
      // the first time.
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
    else {
      fragment.emptyView.setVisibility(View.GONE);
      fragment.adapter = new ImageListAdapter(this.fragment.getActivity(), fragment.lessons);
    }

    fragment.recyclerView.setAdapter(fragment.adapter);
  }
}
