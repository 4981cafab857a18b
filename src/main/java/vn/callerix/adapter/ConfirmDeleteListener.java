/*
 * Runs when the user confirms a delete. It logs in with the stored username and password to get a
 * session id, then posts the comment id and that session to the delete endpoint through
 * DeleteCommentTask. After that it restarts the current activity so the comment list is reloaded.
 * The task's get() makes this handler wait for the post to finish before the restart happens.
 */
package vn.callerix.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import java.util.HashMap;

import vn.callerix.api.ApiClient;
import vn.callerix.thuvienviolet.MainActivity;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    private final String commentId;
    final DeletableCommentAdapter adapter;

    ConfirmDeleteListener(DeletableCommentAdapter adapter, String commentId) {

        this.adapter = adapter;
        this.commentId = commentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ApiClient apiClient = new ApiClient(this.adapter.context);
        HashMap userInfo = MainActivity.sessionManager.getUserDetails();
        String username = (String) userInfo.get("username");
        String password = (String) userInfo.get("password");

        // Each confirmation logs in again to get the session id that is sent with the delete
        // request.
        HashMap res = apiClient.login(username, password);
        String sessionId = (String) res.get("session");

        String response = "";
        new b.b.c();

        DeleteCommentTask deleteCommentTask = new DeleteCommentTask(this.adapter);
        try {

            // From Honeycomb on, plain execute runs tasks one at a time on a shared serial
            // executor. The thread pool executor is used here so this post doesn't wait behind
            // other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                response = (String) deleteCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new String[]{"https://api.library.example/resource/deletecomment",
                                this.commentId,
                                sessionId}).get();
            else
                response = (String) deleteCommentTask.execute(new String[]{"https://api.library.example/resource/deletecomment",
                        this.commentId,
                        sessionId})
                        .get();

            b.b.h.b(response);

            // Restart the activity so the comment list is reloaded
            Activity activity = (Activity) this.adapter.context;
            // The intent is read before finish so the restarted screen gets the same extras it was
            // first opened with.
            Intent intent = activity.getIntent();
            activity.finish();
            this.adapter.context.startActivity(intent);

        } catch (Exception e) {

            // Any failure in the post, the wait or the step after it skips the restart, so the
            // list stays as it was.
            e.printStackTrace();

        }
    }
}
