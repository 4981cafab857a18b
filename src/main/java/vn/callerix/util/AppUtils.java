/*
 * Static helpers with no shared state: a network check, screen width, MD5 text digests, toasts, a
 * store-app check, text folding and gender labels. Several methods are plain aliases that call
 * another helper.
 */
package vn.callerix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.Normalizer;

/**
 * Các hàm tiện ích dùng chung.
 */
public class AppUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and the absence of an active network both count as
		// offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	/** Chiều rộng màn hình (px). */
	public static float getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/** MD5 dạng hex. */
	public static String hash(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			// %032x left-pads with zeros, so a digest whose first bytes are zero still gives 32
			// hex digits; any failure returns an empty string.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static boolean isPlayStoreInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Bỏ dấu tiếng Việt, khoảng trắng và viết thường, ví dụ "Viettel" -> "viettel". */
	public static String normalize(String text) {
		// NFD splits letters from their accents so that \p{M} can drop the accents; e.g. "Đà Nẵng"
		// becomes "Đa Nang" here, "Da Nang" after the next line, and "danang" at the end.
		String s = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		// Đ and đ have no NFD decomposition, so they are mapped to D and d by hand.
		s = s.replace('đ', 'd').replace('Đ', 'D');
		return s.replaceAll("\\s+", "").toLowerCase();
	}

	/** "male" -> "Nam", còn lại -> "Nữ". */
	public static String toDisplayGender(String gender) {
		// A null gender also yields "Nữ".
		return "male".equalsIgnoreCase(gender) ? "Nam" : "Nữ";
	}

	public static String translateGender(String gender) {
		return toDisplayGender(gender);
	}
}
