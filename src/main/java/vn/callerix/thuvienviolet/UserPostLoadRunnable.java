/*
 * Fills UserPostListFragment's grid with its first page after the scheduled delay, or shows the
 * empty view.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

import vn.callerix.adapter.ImageListAdapter;

class UserPostLoadRunnable
implements Runnable {
  final UserPostListFragment fragment;

    UserPostLoadRunnable(UserPostListFragment userpostlistfragment) {
    this.fragment = userpostlistfragment;
  }

  public void run() {
    // The screen may have been left before this delayed load ran
    if (fragment.getActivity() == null) {
        return;
    }
    // The adapter made below wraps this same list, which appendPage later extends.
    fragment.posts = this.fragment.loadPosts(UserPostListFragment.currentPage);

    if (fragment.posts.size() == 0) {
      // An empty page creates no adapter, so setAdapter gets the field as it is, null on a first
      // load.
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
    else {
      fragment.emptyView.setVisibility(View.GONE);
      fragment.adapter = new ImageListAdapter(this.fragment.getActivity(), fragment.posts);
    }

    fragment.recyclerView.setAdapter(fragment.adapter);
  }
}
