/*
 * Submits the typed comment for the current file. After checking the stored session it logs in
 * again with the saved username and password and runs an InsertCommentTask against the
 * insert-comment endpoint. It then waits for the XML reply and either shows the server's error or
 * restarts the activity so the screen reloads.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import org.json.JSONObject;
import org.json.XML;

import java.util.HashMap;

class CommentSubmitListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	CommentSubmitListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//Nếu user đăng nhập rồi thì lấy mã số hội viên, ko đăng nhập
		//thì yêu cầu đăng nhập
		HashMap <String, String> ssn = MainActivity.sessionManager.getUserDetails();
		// Without a session key nothing happens; the login dialog appears only when the key is
		// present but its value is null.
		if(ssn.containsKey("session")) {
			String session = ssn.get("session");
			String uid = ssn.get("userid");
			if(session != null) {
				String comment = activity.commentInput.getText().toString();
				if(comment == null | comment == "" | comment.length() <= 0) {
					activity.showMessageDialog("Thông báo", "Ý kiến không được để trống");
				} else {
		    		JSONObject response = new JSONObject();
		    		HashMap <String,String> user = ssn;
		    		String username = user.get("username");
		    		String passwd = user.get("password");
		    		session = activity.apiClient.login(username, passwd).get("session");
		    		try {
		    			InsertCommentTask insertCommentTask = new InsertCommentTask(activity);
			    		// From API 11 the thread-pool executor is used so this task can run
			    		// alongside other AsyncTasks. The parameters are the URL, the file id, the
			    		// comment and the fresh session, in that order.
			    		if (Build.VERSION.SDK_INT >= 11)
			    			insertCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "https://api.edulib.example/resource/insertcomment", activity.fileId + "", comment, session);
			    		else
			    			insertCommentTask.execute("https://api.edulib.example/resource/insertcomment", activity.fileId + "", comment, session);
			    		String strResponse = insertCommentTask.get();
			    		// The XML reply is read as JSON under its node element; an errCode field
			    		// there marks a failure, and its err text is shown.
			    		response = XML.toJSONObject(strResponse).getJSONObject("node");
						if(response.has("errCode") == true) {
							String err = response.getString("err");
							activity.showMessageDialog("Thông báo", err);
						} else {
							//Reload view
							activity.finish();
							Intent intent = activity.getIntent();
							activity.startActivity(intent);
						}
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
				}
			} else {
				activity.showLoginDialog("Thông báo", "Quý vị cần đăng nhập để thực hiện công việc này!");
			}
		}
	}

}
