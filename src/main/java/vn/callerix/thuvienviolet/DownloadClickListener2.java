/*
 * Handles the download button for a logged-in user. It logs in again with the stored username and
 * password to get a fresh session, then asks the activity to show download options for the file.
 * If that throws, it requests a card charge instead and shows any errCode message from the reply's
 * node in the login dialog.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

class DownloadClickListener2 implements View.OnClickListener {
	final DetailLessonUserActivity activity;

	DownloadClickListener2(DetailLessonUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//Nếu user đăng nhập rồi thì lấy mã số hội viên, ko đăng nhập
		//thì yêu cầu đăng nhập
		if(activity.userInfo.containsKey("session")) {
			String session = activity.userInfo.get("session");
			if(session != null) {
	    		JSONObject response = new JSONObject();
	    		HashMap <String,String> user = activity.userInfo;
	    		String username = user.get("username");
	    		String passwd = user.get("password");
	    		session = activity.apiClient.login(username, passwd).get("session");
	    		String url = "http://api.edulib.example/resource/download/";
	    		try {
		    		activity.showDownloadOptions(url, activity.fileId + "", session);
	    		} catch (Exception e) {
	    			// Reached only when showDownloadOptions throws; the same URL, file id and
	    			// session are reused.
	    			response = activity.apiClient.requestCardCharge(url, activity.fileId + "", session);
	    			JSONObject resNode = new JSONObject();
	    			String err = "";
					if(response.has("node") == true) {
						try {
							resNode = response.getJSONObject("node");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					// resNode starts as an empty object, so a reply without a node element finds
					// no errCode and shows no dialog.
					if(resNode != null) {
						if(resNode.has("errCode") == true) {
							try {
								err = resNode.getString("err");
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							activity.showLoginDialog("Thông báo", err);
						}
	    			}
	    		}
			} else {
				activity.showLoginDialog("Thông báo", "Quý vị cần đăng nhập để thực hiện công việc này!");
			}
		}
	}

}
