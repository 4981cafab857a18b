/*
 * Opens DetailActivity for the tapped lecture card, passing its int id and its name as the "id"
 * and "name" extras. The position must index activity.items, and that entry must be a CardInfo, or
 * the cast throws.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.CardInfo;

class LectureItemClickListener implements ItemClickListener{
    final LecturesActivity activity;

    LectureItemClickListener(LecturesActivity lecturesactivity) {
        activity = lecturesactivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        int lessonId = ((CardInfo)activity.items.get(position)).getId();
        String intentName = ((CardInfo)activity.items.get(position)).getName();
        Intent detailIntent = new Intent(activity,DetailActivity.class);
        detailIntent.putExtra("id", lessonId);
        detailIntent.putExtra("name", intentName);
        activity.startActivity(detailIntent);
    }
}
