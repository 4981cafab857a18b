/*
 * Keeps the logged-in member's fields in a private SharedPreferences file named UserSession.
 * createLoginSession and its aliases write all thirteen keys at once, and updateUserDetails
 * rewrites only the profile subset. getUserDetails reads every key back into a map, and logoutUser
 * wipes the file and opens the login screen.
 */
package vn.callerix.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import vn.callerix.thuvienviolet.LoginActivity;

/**
 * Lưu thông tin đăng nhập của thành viên trong SharedPreferences.
 */
public class SessionManager {

	private static final String PREF_NAME = "UserSession";
	/**
	 * The order here must match the values array in createLoginSession, because each value is
	 * stored under the key at the same index.
	 */
	private static final String[] KEYS = {"userid", "username", "fullname", "session", "password", "email",
			"score", "money", "avatar", "phone", "gender", "province", "school"};

	private final Context context;
	private final SharedPreferences pref;

	public SessionManager(Context context) {
		this.context = context;
		this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public void createLoginSession(String id, String username, String fullname, String session, String password,
			String email, String score, String money, String avatar, String phone, String gender, String province,
			String school) {
		String[] values = {id, username, fullname, session, password, email, score, money, avatar, phone, gender,
				province, school};
		SharedPreferences.Editor editor = pref.edit();
		for (int i = 0; i < KEYS.length; i++) {
			editor.putString(KEYS[i], values[i]);
		}
		// commit writes synchronously, so a read right after saving sees the new values.
		editor.commit();
	}

	public void saveSession(String id, String username, String fullname, String session, String password,
			String email, String score, String money, String avatar, String phone, String gender, String province,
			String school) {
		createLoginSession(id, username, fullname, session, password, email, score, money, avatar, phone, gender,
				province, school);
	}

	public void createSession(String id, String username, String fullname, String session, String password,
			String email, String score, String money, String avatar, String phone, String gender, String province,
			String school) {
		createLoginSession(id, username, fullname, session, password, email, score, money, avatar, phone, gender,
				province, school);
	}

	public void saveUserInfo(String id, String username, String fullname, String session, String password,
			String email, String score, String money, String avatar, String phone, String gender, String province,
			String school) {
		createLoginSession(id, username, fullname, session, password, email, score, money, avatar, phone, gender,
				province, school);
	}

	public void updateUserDetails(String userid, String fullname, String email, String phone, String gender,
			String province, String school) {
		// Username, session, password, score, money and avatar keep their stored values; putString
		// with a null value removes that key, so a null argument clears the field.
		pref.edit().putString("userid", userid).putString("fullname", fullname).putString("email", email)
				.putString("phone", phone).putString("gender", gender).putString("province", province)
				.putString("school", school).commit();
	}

	/** Thông tin đã lưu; "session" là null khi chưa đăng nhập. */
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<>();
		for (String key : KEYS) {
			// Keys that were never saved come back as null, so the map always holds all thirteen
			// keys.
			user.put(key, pref.getString(key, null));
		}
		return user;
	}

	public HashMap<String, String> getSessionDetails() {
		return getUserDetails();
	}

	public HashMap<String, String> getSessionData() {
		return getUserDetails();
	}

	/** Đăng xuất: xoá thông tin đã lưu và mở màn hình đăng nhập. */
	public void logoutUser() {
		pref.edit().clear().commit();
		Intent intent = new Intent(context, LoginActivity.class);
		// NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP drops any screens
		// above an existing login screen in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
