/*
 * Load-more handler for comments. It increments commentPage, fetches that page for the entry and
 * passes it to the comment adapter. The button is hidden once the comments list size equals
 * totalComments.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

// load thêm bình luận
class NextPageClickListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   NextPageClickListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		activity.commentPage++;

		activity.commentAdapter.loadComments(activity.fetchComments(activity.entryId, activity.commentPage));

		int cmSize = activity.comments.size();

		if (activity.totalComments == cmSize) {
			activity.loadMoreButton.setVisibility(View.GONE);
		}
	}
}
