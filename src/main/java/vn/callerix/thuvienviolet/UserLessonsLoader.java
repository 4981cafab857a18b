/*
 * Delayed first load for UserLessonsFragment. It fetches page currentPage and replaces the
 * fragment's items with the result. An empty list shows the empty text; otherwise the list is
 * wrapped in a new ImageListAdapter. The adapter is then set on the grid. The load is skipped if
 * the fragment is no longer attached to an activity.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

import vn.callerix.adapter.ImageListAdapter;

class UserLessonsLoader implements Runnable {
    final UserLessonsFragment fragment;

    UserLessonsLoader(UserLessonsFragment userlessonfragment) {
        fragment = userlessonfragment;
    }

    @Override
    public void run() {
        // The screen may have been left before this delayed load ran
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.items = fragment.loadUserLessons(UserLessonsFragment.currentPage);
        if(fragment.items.size()==0){
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else{
            fragment.emptyText.setVisibility(View.GONE);
            fragment.adapter = new ImageListAdapter(fragment.getActivity(), fragment.items);
        }
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
