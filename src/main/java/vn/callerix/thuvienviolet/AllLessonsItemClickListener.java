/*
 * Opens DetailActivity for a tapped lesson. It takes the id and name from the CardInfo at the
 * clicked position in the activity's lessons list, which AllLessonsLoadRunnable fills and also
 * gives to the grid adapter.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.CardInfo;

class AllLessonsItemClickListener implements ItemClickListener
{
	final AllLessonsLoadRunnable parent;

    AllLessonsItemClickListener(AllLessonsLoadRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // position indexes the same list the adapter shows, so it is only valid while lessons
        // still matches what is on screen.
        int lectureId =  ((CardInfo) parent.allLessonsActivity.lessons.get(position)).getId();
        String lectureName = ((CardInfo) parent.allLessonsActivity.lessons.get(position)).getName();

        Intent intent = new Intent(parent.allLessonsActivity, DetailActivity.class);
        intent.putExtra("id", lectureId);
        intent.putExtra("name", lectureName);

        parent.allLessonsActivity.startActivity(intent);
    }

}
