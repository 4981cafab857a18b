/*
 * Opens DetailLessonUserActivity for the lesson tapped in UserLessonFragment's grid, passing its
 * id and label.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.Contact;

class UserLessonClickListener
  implements ItemClickListener
{
  final UserLessonFragment fragment;

  UserLessonClickListener(UserLessonFragment userlessonfragment)
  {
    this.fragment = userlessonfragment;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    // Unlike the post listeners, the id is passed as a String extra, the same text loadLessons
    // read from the JSON.
    String lessonId = ((Contact)fragment.lessons.get(position)).getId();
    String title = ((Contact)fragment.lessons.get(position)).getLabel();
    Intent intent = new Intent(this.fragment.getActivity(), DetailLessonUserActivity.class);
    intent.putExtra("id", lessonId);
    intent.putExtra("name", title);
    fragment.startActivity(intent);
  }
}
