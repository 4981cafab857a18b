/*
 * Opens AllLessonsActivity for a tapped row of LessonListFragment2, passing the category id, the
 * row's label and a lesson number.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.Item;

class LessonItemClickListener implements ItemClickListener {
    final LessonListFragment2 fragment;

    LessonItemClickListener(LessonListFragment2 lessonlistfragment2) {
        super();
        fragment = lessonlistfragment2;
    }

    @Override
    public void onItemClick(View view, int i) {
        String name = ((Item) fragment.items.get(i)).getLabel();
        Intent intent = new Intent(fragment.context.getApplicationContext(), AllLessonsActivity.class);
        intent.putExtra("id", fragment.categoryId);
        // Lesson numbers are 1-based: the third row (i = 2) sends lesson 3.
        intent.putExtra("lesson", i+1);
        intent.putExtra("name", name);
        fragment.context.startActivity(intent);
    }
}
