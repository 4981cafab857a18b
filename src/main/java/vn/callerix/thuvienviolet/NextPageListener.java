/*
 * On click, loads the next page of comments into the adapter. It hides the load-more button once
 * the activity's comment list holds exactly totalComments entries.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class NextPageListener implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	NextPageListener(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentPage++;
		int count = 0;
		activity.commentAdapter.loadComments(activity.loadComments(activity.fileId, activity.commentPage));
		count = activity.comments.size();
		if(activity.totalComments == count)
			activity.loadMoreButton.setVisibility(View.GONE);
	}

}
