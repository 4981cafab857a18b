/*
 * Sends the app's user and data requests as blocking calls. Each request runs as an AsyncTask on
 * the thread pool executor while the caller waits on get(), so the calling thread stops until a
 * reply or a failure. Form calls build name/value pairs, encode them with encodeParams, POST them
 * through post and PostTask, and read the k=v&k=v reply with parseResponse. In post, PostTask and
 * register, failures are printed and become an empty reply, so callers get an empty map rather
 * than an exception.
 */
package vn.callerix.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.http.message.BasicNameValuePair;
import b.b.c;
import b.b.h;

/**
 * Các lệnh gọi API: đăng nhập, đăng ký, cập nhật thông tin, nạp thẻ, lấy dữ liệu XML.
 */
public class ApiClient {

	public static String[] API_KEYS = {"YOUR_API_KEY_1", "YOUR_API_KEY_2", "YOUR_API_KEY_3"};

	/**
	 * Base for the login, register and charge endpoints, which are appended to it.
	 */
	private static final String USER_API = "https://api.lessons.example/user/";

	private final Context context;

	public ApiClient(Context context) {
		this.context = context;
	}

	/** Bảng mã lỗi -> thông báo. Thông báo nạp thẻ có dạng "tiêu đề: nội dung". */
	public static Map<String, String> getErrorMessages() {
		// A fresh map is built on each call, so callers may change it; a code with no entry gives
		// null from get.
		Map<String, String> map = new HashMap<>();
		map.put("errUserNotFound", "Tên đăng nhập không tồn tại");
		map.put("errIncorrectPassword", "Mật khẩu không đúng");
		map.put("errUnactivatedUser", "Tài khoản chưa được kích hoạt");
		map.put("errUsernameExists", "Tên đăng nhập đã có người sử dụng");
		map.put("errUsernameInvalid", "Tên đăng nhập không hợp lệ");
		map.put("errPassTooShort", "Mật khẩu phải có ít nhất 6 ký tự");
		map.put("errFullnameEmpty", "Xin hãy nhập đầy đủ họ tên");
		map.put("errEmailExists", "Email đã có người sử dụng");
		map.put("errEmailInvalid", "Email không hợp lệ");
		map.put("errPhoneInvalid", "Số điện thoại không hợp lệ");
		map.put("errInvalidSession", "Phiên đăng nhập không hợp lệ, xin hãy đăng nhập lại");
		map.put("errCardInvalid", "Nạp thẻ: Mã thẻ hoặc số seri không đúng");
		map.put("errCardUsed", "Nạp thẻ: Thẻ đã được sử dụng");
		map.put("errCardUnpaid", "Nạp thẻ: Thẻ chưa được thanh toán");
		return map;
	}

	/** Làm sạch chuỗi XML trước khi chuyển sang JSON. */
	public static String sanitizeText(String raw) {
		if (raw == null) {
			return null;
		}
		// Removes every byte-order mark (U+FEFF), wherever it sits in the text.
		String text = raw.replace("\uFEFF", "");
		int start = text.indexOf('<');
		// Anything before the first '<' is cut off, so " \n<root/>" becomes "<root/>". With no
		// '<', indexOf gives -1 and the text is kept whole.
		if (start > 0) {
			text = text.substring(start);
		}
		// Removes control characters below 0x20 except tab, line feed and carriage return.
		text = text.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "");
		// Escapes each '&' that does not start a listed entity: "a & b" becomes "a &amp; b",
		// "&lt;" and "&#38;" stay, and "&copy;" becomes "&amp;copy;".
		text = text.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
		return text.trim();
	}

	/** Đọc chuỗi dạng k=v&k=v (phần sau dấu ? nếu có). */
	public static Map<String, String> parseResponse(String text) {
		Map<String, String> map = new HashMap<>();
		if (text == null) {
			return map;
		}
		// Only what follows the first '?' is parsed, so a full URL with a query works as well as a
		// bare query string.
		int q = text.indexOf('?');
		if (q >= 0) {
			text = text.substring(q + 1);
		}
		for (String pair : text.trim().split("&")) {
			// Empty pairs, as in "a=1&&b=2" or an empty reply, are skipped, so empty input gives
			// an empty map.
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			// A pair without '=' maps to an empty value, and a repeated key keeps its last value.
			// For example, "?status=ok&session=a%20b&x" gives status=ok, session="a b" and x="".
			String key = eq >= 0 ? pair.substring(0, eq) : pair;
			String value = eq >= 0 ? pair.substring(eq + 1) : "";
			map.put(decode(key), decode(value));
		}
		return map;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return s;
		}
	}

	/**
	 * Joins the pairs as name=value with '&', URL-encoding both in UTF-8 and sending a null value
	 * as empty. For example, (a,"x y") and (b,null) give "a=x+y&b=".
	 */
	public String encodeParams(List<BasicNameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (BasicNameValuePair pair : params) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/** GET url, trả về XML đã chuyển sang JSON (rỗng nếu lỗi). */
	public c fetchCardInfo(String url) throws InterruptedException, ExecutionException {
		// Runs UrlFetchTask on the thread pool and blocks on get(); an interruption or a task
		// failure is thrown to the caller, unlike in post.
		String text = new UrlFetchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url).get();
		return toJson(text);
	}

	private static c toJson(String xml) {
		c result = new c();
		// Null or empty text returns the freshly constructed result without parsing.
		if (xml == null || xml.isEmpty()) {
			return result;
		}
		try {
			result = h.b(xml);
		} catch (b.b.b_2 e) {
			e.printStackTrace();
		}
		return result;
	}

	public HashMap<String, String> login(String username, String password) {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("src", "EXAMPLE_APP"));
		return new HashMap<>(parseResponse(post(USER_API + "login", params)));
	}

	/** Đăng ký thành viên mới. */
	public Map<String, String> updateUser(String username, String password, String fullname, String email,
			String gender, String phone, String province, String school) {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("fullname", fullname));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("gender", gender));
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("province", province));
		params.add(new BasicNameValuePair("school", school));
		params.add(new BasicNameValuePair("src", "EXAMPLE_APP"));
		// Posts every profile field to the register endpoint and parses the reply.
		return parseResponse(post(USER_API + "register", params));
	}

	/** Cập nhật thông tin cá nhân (qua UserUpdateRequest). */
	public Map<String, String> register(String uid, String username, String password, String fullname,
			String email, String gender, String phone, String school, String province, String sid,
			String oldPassword) {
		String reply = "";
		// Parameters are passed in this order, and the task reads them by position. Any exception
		// leaves reply as "", which parseResponse turns into an empty map.
		try {
			reply = new UserUpdateRequest(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uid, username,
					password, fullname, email, gender, phone, school, province, sid, oldPassword).get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return parseResponse(reply);
	}

	/** Nạp thẻ điện thoại vào tài khoản. */
	public Map<String, String> requestEntry(String userId, String carrier, String code, String serial) {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("us_id", userId));
		params.add(new BasicNameValuePair("provider", carrier));
		params.add(new BasicNameValuePair("code", code));
		params.add(new BasicNameValuePair("serial", serial));
		return parseResponse(post(USER_API + "charge", params));
	}

	/** Hỏi lại máy chủ lý do không tải được tài liệu; trả về {"node":{"errCode","err"}}. */
	public c requestCardCharge(String url, String entryId, String sid) {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("entry_id", entryId));
		params.add(new BasicNameValuePair("sid", sid));
		// This reply is cleaned with sanitizeText before conversion; fetchCardInfo converts its
		// text without that step.
		return toJson(sanitizeText(post(url, params)));
	}

	/**
	 * Any failure, whether in encoding or while waiting on the task, is printed and gives "", so
	 * every caller then parses an empty reply.
	 */
	private String post(String url, List<BasicNameValuePair> params) {
		try {
			return new PostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, encodeParams(params)).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static class PostTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			StringBuilder sb = new StringBuilder();
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
				// Read timeout is 10 s and connect timeout 15 s. Either one raises an exception
				// that ends the request with whatever was read so far.
				conn.setReadTimeout(10000);
				conn.setConnectTimeout(15000);
				conn.setRequestMethod("POST");
				// Redirects are not followed, so a 3xx reply's own body is what gets read and
				// parsed.
				conn.setInstanceFollowRedirects(false);
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				writer.write(params[1]);
				writer.flush();
				writer.close();
				os.close();
				// A status below 400 reads the normal body, otherwise the error stream. That
				// stream can be null, in which case nothing is read and "" is returned.
				InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
				if (in != null) {
					BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
					String line;
					while ((line = br.readLine()) != null) {
						// Lines are joined without their line breaks, so a multi-line reply
						// arrives as one line.
						sb.append(line);
					}
					br.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ApiClient", "POST " + params[0] + " failed");
			}
			return sb.toString();
		}
	}
}
