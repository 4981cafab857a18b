/*
 * Sends a user's profile fields to the update endpoint as a POST form on a background thread and
 * returns the response body. doInBackground takes its eleven inputs as positional strings. It adds
 * a token derived from the user id, encodes the pairs through the owner ApiClient, writes them as
 * UTF-8, and reads the reply only on HTTP 200.
 */
package vn.callerix.api;

import android.os.AsyncTask;

import org.apache.http.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import vn.callerix.util.AppUtils;

/**
 * Gửi request update thông tin user. 
 * Gọi hàm này mỗi khi muốn update thông tin user
 */
class UserUpdateRequest extends AsyncTask<String, String, String> {
	final ApiClient owner;
	UserUpdateRequest(ApiClient i) 
	{
		owner = i;
	}

	@Override
	protected String doInBackground(String... params) {

		// The order is fixed: user id, username, new password, full name, email, gender, phone,
		// school, province, sid, old password. Fewer than eleven values throw before the try
		// block, so that failure is not caught here.
		String uId = params[0],
				userName = params[1],
				userPassword = params[2],
				fullName = params[3],
				email = params[4],
				gender = params[5],
				phone = params[6],
				school = params[7],
				province = params[8],
				sid = params[9],
				oldPassword = params[10];
		// The token depends only on the user id, so the same id always yields the same token.
		String message = uId + "TOKEN_SALT";
		String token = AppUtils.hash(message);

		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL("https://api.lessons.example/user/update");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			// The same profile values are sent under the server's field names, together with the
			// token and the constant src, sendmail and oldpass entries.
			List<BasicNameValuePair> params2 = new ArrayList<>();
			params2.add(new BasicNameValuePair("us_id", uId));
			params2.add(new BasicNameValuePair("username", userName));
			params2.add(new BasicNameValuePair("password", userPassword));
			params2.add(new BasicNameValuePair("fullname", fullName));
			params2.add(new BasicNameValuePair("email", email));
			params2.add(new BasicNameValuePair("gender", gender));
			params2.add(new BasicNameValuePair("phone", phone));
			params2.add(new BasicNameValuePair("school", school));
			params2.add(new BasicNameValuePair("province", province));
			params2.add(new BasicNameValuePair("token", token));
			params2.add(new BasicNameValuePair("src", "EXAMPLE_APP"));
			params2.add(new BasicNameValuePair("sid", sid));
			params2.add(new BasicNameValuePair("oldpass", oldPassword));
			params2.add(new BasicNameValuePair("sendmail", "true"));

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			// The request body is whatever owner.encodeParams builds from these pairs, written as
			// UTF-8.
			writer.write(owner.encodeParams(params2));

			writer.flush();
			writer.close();
			os.close();
			// getOutputStream has already opened the connection, so this call does nothing
			// further.
			conn.connect();
			int responseCode=conn.getResponseCode();
			// Any other status leaves sb empty, so the caller cannot tell it apart from an empty
			// reply.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				String line;
				BufferedReader br = new BufferedReader(
						new InputStreamReader(conn.getInputStream()));	
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		// Never null: a non-200 status or an exception gives an empty string, or the part read
		// before the failure.
		return sb.toString();

	}

}
