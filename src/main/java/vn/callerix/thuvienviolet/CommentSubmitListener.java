/*
 * Handles the comment submit button. It reads the saved user session, rejects an empty comment,
 * logs in again with the stored username and password to get a fresh token, and then sends the
 * entry id, comment text and token through a CommentTask. It waits for the task's result before
 * reading the reply. An errCode in the reply is shown in a message dialog; otherwise
 * DetailActivity finishes and restarts with its own intent so the page loads again.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import vn.callerix.util.AppUtils;

// submit binh luan
class CommentSubmitListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   CommentSubmitListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View v) {
		// Check login
		HashMap<String, String> user = MainActivity.sessionManager.getUserDetails();
		// Without a session key the click does nothing, not even the login prompt.
		if (user.containsKey("session")) {
			String session = user.get("session");
			String mId = user.get("userid");
			
			if (session != null) {
				String newComment = activity.commentInput.getText().toString();
				if (newComment == null | newComment == "" | newComment.length() <= 0) {
					activity.showMessageDialog("Thông báo", "Ý kiến không được để trống");
				} else {
					b.b.c response = new b.b.c();

					// Login to get a token
					Map<String,String> xAuth = activity.api.login(user.get("username"), user.get("password"));

					// An errCode key in the login result means the account cannot post yet, so the
					// user is told and no comment is sent.
					if(xAuth.containsKey("errCode")){
						AppUtils.showMessage(activity,"Tài khoản chưa được xác nhận nên chưa thể gửi bình luận!");
					} else {						
						String token= xAuth.get("session");
						try {
							// xu ly submit
							CommentTask createComment = new CommentTask(activity);

							// API >= 11: chạy trên thread pool
							if (Build.VERSION.SDK_INT >= 11) {
								// get() waits for the task's result, so the reply can be read
								// right after this call. The thread-pool executor is used when the
								// SDK level is 11 or higher, and plain execute() is used
								// otherwise.
								response = b.b.h.b(createComment.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 
										"https://api.elibrary.example/resource/insertcomment", String.valueOf(activity.entryId), newComment, token).get());
							} else {
								response = b.b.h.b(createComment.execute("https://api.elibrary.example/resource/insertcomment",
										String.valueOf(activity.entryId), newComment, token).get());
							}

							// Decode response
							b.b.c node= response.d("node");
							
							if (node.f("errCode")) {
								String err_msg = node.e("err");
								activity.showMessageDialog("Thông báo", err_msg);
							} else {
								// Finishing and then starting the same intent rebuilds the detail
								// screen, so the new comment can appear.
								activity.finish();// up de load lai
								Intent intent = activity.getIntent();
								activity.startActivity(intent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				activity.showLoginDialog("Thông báo", "Quý vị cần đăng nhập để thực hiện công việc này!");
			}
		}
	}
}
