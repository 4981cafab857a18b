/*
 * Download button handler. When DetailActivity's stored credentials hold a non-null session, it
 * logs in again for a fresh token and opens the folder picker with the download endpoint, entry id
 * and token. An errCode in the login result shows a notice instead. If opening the picker throws,
 * it requests a card charge for the same resource; when the reply's node holds errCode, its err
 * text is shown in the login dialog.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

import java.util.Map;

import vn.callerix.util.AppUtils;

// download bai viet
class DownloadClickListener implements View.OnClickListener
{
   final DetailActivity activity;
   
   DownloadClickListener(DetailActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
	public void onClick(View arg0) {
		// Start the download
		if (activity.credentials.containsKey("session")) {
			String session = (String) activity.credentials.get("session");

			// A session key holding null leads to the login prompt, but a missing session key does
			// nothing.
			if (session != null) {
				// Login to get a token
				Map<String,String> xAuth = activity.api.login((String) activity.credentials.get("username"), (String) activity.credentials.get("password"));

				if(xAuth.containsKey("errCode")){
					AppUtils.showMessage(activity,"Tài khoản chưa được xác nhận nên chưa thể tải bài giảng!");
				}else{
					String token= xAuth.get("session");
					try {
						activity.showFolderPicker("http://api.elibrary.example/resource/download/", String.valueOf(activity.entryId), token);
					} catch (Exception e) {
						e.printStackTrace();

						b.b.c response = activity.api.requestCardCharge("http://api.elibrary.example/resource/download/", String.valueOf(activity.entryId), token);

						b.b.c charge = new b.b.c();

						if (response.f("node")) {
							try {
								charge = response.d("node");
							} catch (b.b.b_2 e1) {
								e1.printStackTrace();
							}
						}
						if (charge != null && charge.f("errCode")) {
							String questions = "";

							try {
								questions = charge.e("err");
							} catch (b.b.b_2 e1) {
								e1.printStackTrace();
							}

							activity.showLoginDialog("Thông báo", questions);
						}

					}
				}
			} else {
				activity.showLoginDialog("Thông báo", "Quý vị cần đăng nhập để thực hiện công việc này!");
			}
		}
	}
}
