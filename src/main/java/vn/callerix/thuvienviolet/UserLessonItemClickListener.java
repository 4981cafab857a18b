/*
 * Opens DetailLessonUserActivity for the tapped lesson, passing its String id and its name as the
 * "id" and "name" extras. Entries of fragment.items must be Contact objects, and the position must
 * index that list.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.Contact;

class UserLessonItemClickListener implements ItemClickListener{
    final UserLessonsFragment fragment;

    UserLessonItemClickListener(UserLessonsFragment userlessonfragment) {
        fragment = userlessonfragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        String lessonId = ((Contact)fragment.items.get(position)).getId();
        String intentName = ((Contact)fragment.items.get(position)).getName();
        Intent detailIntent = new Intent(fragment.getActivity(), DetailLessonUserActivity.class);
        detailIntent.putExtra("id", lessonId);
        detailIntent.putExtra("name", intentName);
        fragment.startActivity(detailIntent);
    }
}
