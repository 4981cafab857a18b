package vn.callerix.thuvienviolet;

import android.os.AsyncTask;

/**
 * Posts a comment from DetailLessonUserActivity; same request as {@link CommentTask}.
 */
class InsertCommentTask extends AsyncTask<String, Void, String> {

    final DetailLessonUserActivity activity;

    InsertCommentTask(DetailLessonUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // Same params order as CommentTask: url, entry id, content, sid. An empty string means the
        // post failed.
        return CommentTask.postComment(params);
    }
}
