/*
 * Runs the sign-in screen: it checks that both fields are filled, then, if the network is up,
 * shows a progress dialog and posts a LoginRunnable with the typed credentials three seconds
 * later. login(usr, pass) asks ApiClient to authenticate. When the result has no errCode, it saves
 * the returned profile through SessionManager and opens MainActivity. Unknown-user and
 * wrong-password codes become errors on the matching field. Any other code is shown as HTML in a
 * dialog WebView, and an unactivated account gets a page whose script talks back to the app
 * through a bridge object named "Android".
 */
package vn.callerix.thuvienviolet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import vn.callerix.api.ApiClient;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

/**
 * Lint is silenced because login turns on JavaScript in the dialog's WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class LoginActivity extends AppCompatActivity {

	/**
	 * The validate methods and attemptLogin read both fields, and each one also gets its own
	 * ValidationWatcher.
	 */
	public EditText username, password = null;
	Button btnLogin = null;
	TextView registerText = null;
	SessionManager sessionManager;
	/**
	 * The input wrappers, not the EditTexts, carry error text and receive focus.
	 */
	TextInputLayout usernameWrapper, passwordWrapper;

	/**
	 * The last login dialog is kept so onDestroy can dismiss it if it is still open.
	 */
	AlertDialog alertDialog;

	private Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		// getSupportActionBar is non-null only once the toolbar has been installed, so the title
		// must be set after this call.
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Đăng nhập");

		// session for login information
		sessionManager = new SessionManager(LoginActivity.this);

		username = (EditText) findViewById(R.id.login_username);
		password = (EditText) findViewById(R.id.login_password);
		btnLogin = (Button) findViewById(R.id.register_btn);
		btnLogin.setOnClickListener(new LoginClickListener2(this));
		registerText = (TextView) findViewById(R.id.login_register_text);
		registerText.setOnClickListener(new RegisterClickListener(this));

		usernameWrapper = (TextInputLayout) findViewById(R.id.username_wrapper);
		passwordWrapper = (TextInputLayout) findViewById(R.id.password_wrapper);

		// Each watcher is built with the field it observes, so one class can serve both inputs.
		username.addTextChangedListener(new ValidationWatcher(this, username));
		password.addTextChangedListener(new ValidationWatcher(this, password));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.login, menu);
		MenuItem item = menu.findItem(R.id.menu_item_finish);
		// Menu item clicks are handled by LoginFinishMenuListener, not by onOptionsItemSelected.
		item.setOnMenuItemClickListener(new LoginFinishMenuListener(this));
		return true;
	}

	/**
	 * The keyboard mode is changed only when the view actually took focus. Once set,
	 * ALWAYS_VISIBLE stays on the window for the rest of the activity's life.
	 */
	private void focusAndShowKeyboard(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Trimming makes whitespace-only input count as empty, so "   " sets the error and returns
	 * false. On valid input, setErrorEnabled(false) clears any earlier error.
	 */
	final boolean validateUsername() {
		String uname = username.getText().toString().trim();
		if (uname.isEmpty()) {
			usernameWrapper.setError(getString(R.string.err_msg_username));
			focusAndShowKeyboard(usernameWrapper);
			return false;
		} else {
			usernameWrapper.setErrorEnabled(false);
		}
		return true;
	}

	/**
	 * The trim is used only for this check; attemptLogin still sends the untrimmed text.
	 */
	final boolean validatePassword() {
		String uname = password.getText().toString().trim();
		if (uname.isEmpty()) {
			passwordWrapper.setError(getString(R.string.err_msg_password));
			focusAndShowKeyboard(passwordWrapper);
			return false;
		} else {
			passwordWrapper.setErrorEnabled(false);
		}
		return true;
	}

	/**
	 * Runs synchronously on the caller's thread and reports its outcome only through the UI: field
	 * errors, a dialog, or a move to MainActivity.
	 */
	public void login(String usr, String pass) {
		ApiClient api = new ApiClient(this);
		Map errorMessages = ApiClient.getErrorMessages();
		Map result = api.login(usr, pass);
		// Table of local messages keyed by server error code.
		Map errorMsg = ApiClient.getErrorMessages();

		// The presence of errCode alone marks failure; every other result is treated as a
		// successful login.
		if (result.containsKey("errCode")) {
			String errorMessage = null, errCode = (String) result
					.get("errCode");
			// For example, if the server returns a code that appears in the table, the local text
			// is shown; if the code is not in the table, the server's errMsg is shown instead.
			if (errorMsg.containsKey(errCode)) {
				errorMessage = (String) errorMsg.get(errCode);
			} else {
				errorMessage = (String) result.get("errMsg");
			}

			// These two checks use contains, so any code that includes one of these substrings is
			// sent to that field. The unactivated check below needs an exact match.
			if (errCode.contains("errUserNotFound")) {
				focusAndShowKeyboard(usernameWrapper);
				usernameWrapper.setError(errorMessage);
			} else if (errCode.contains("errIncorrectPassword")) {
				focusAndShowKeyboard(passwordWrapper);
				passwordWrapper.setError(errorMessage);
			} else {
				String html;
				if (((String) result.get("errCode"))
						.equals("errUnactivatedUser")) {
					String email = (String) result.get("email");
					html = "<html>" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
							"<script type=\"text/javascript\">" +
								"function getEmail(){" +
								"var email = document.getElementsByName(\"email\")[0].value;" +
								"Android.getEmail(email);" +
								"}" +
								"function getPhone(){" +
								"var phone = document.getElementsByName(\"phone\")[0].value;" +
								"Android.getPhone(phone);" +
								"}" +
							"</script>" +
							"<body>" +
							"<div style=\"font-size: 10px; \">Tài khoản <b>"
							+ TextUtils.htmlEncode(String.valueOf(usr))
							+ "</b> chưa được kích hoạt (xác nhận thông tin liên hệ). Hiện tại, quý vị vẫn có thể vào Thư viện để tải các tài liệu, tuy nhiên thông báo này sẽ luôn hiện ra mỗi lần đăng nhập!<br>"
							+ "<div id=\"desc\" align=\"center\" style=\"margin:15px;\"><a style=\"height:36px; border:solid 1px #ccc; padding:5px; text-decoration:none; color: #545454\" href=\"continue://\">Nhấn vào đây để tiếp tục vào Thư viện</a></div>"
							+ "<hr>"
							+ "<ul><li>Để kích hoạt tài khoản, hãy thực hiện một trong 2 cách sau:</li></ul>"
							+ "<ol>" + "<li><b> Xác nhận email</b></li>"
							+ "Kiểm tra email: <b>"
							+ TextUtils.htmlEncode(String.valueOf(email))
							+ "</b> . Tìm thư xác nhận và nhấn vào đường liên kết trong đó. Lưu ý là phải tìm trong cả phần Thư đến (Inbox) và Thư rác (Spam, Bulk)<br>"
							+ "Nếu không tìm thấy thư xác nhận, quý vị hãy kiểm tra xem địa chỉ email đăng ký dưới đây có chính xác không, nếu chưa đúng thì sửa lại. "
							+ "Sau đó nhấn vào nút \"Gửi lại thư xác nhận\""
							+ "<input type=\"text\" name=\"email\" style=\"line-height: 18px;\" value=\""
							+ TextUtils.htmlEncode(String.valueOf(email))
							+ "\"/>"
							+ "<div id=\"desc\" align=\"left\" style=\"margin-top:10px; margin-bottom:10px;\">"
							+ "<a style=\"height:36px; border:solid 1px #ccc; padding:5px; text-decoration:none; color: #545454\" href=\"email://\">Gửi lại thư xác nhận</a>"
							+ "</div>"
							+ "<li><b>Xác nhận số điện thoại</b></li>Nếu số điện thoại ở ô dưới chưa có hoặc chưa chính xác, xin vui lòng điền lại số điện thoại của quý "
							+ "vị vào đó. Sau đó nhấn vào nút \"Cập nhật\""
							+ "<input type=\"text\" name=\"phone\" style=\"line-height: 18px;\" value=\""
							+ TextUtils.htmlEncode(String.valueOf((String) result.get("phone")))
							+ "\"/>"
							+ "<div id=\"desc\" align=\"left\" style=\"margin-top:10px; margin-bottom:10px;\">"
							+ "<a style=\"height:36px; border:solid 1px #ccc; padding:5px; text-decoration:none; color: #545454\" href=\"phone://\">Cập nhật</a>"
							+ "</div>"
							+ "Soạn tin nhắn với cú pháp <span style=\"color: red;\">nc kh</span> gửi đến số <span style=\"color: red;\">8000</span> (2000VNĐ/tin nhắn)<br>"
							+ "<li>Nếu 2 cách trên không được, quý vị hãy liên hệ trực tiếp với Ban quản trị library.example qua số điện thoại <b>0900000000</b></li>"
							+ "</ol>" + "</div>" +
							"</body>" +
							"</html>";

				} else {
					// The local message for a known code, otherwise the server's own text.
					html = "<div style=\"font-size: 10px; \">"
							+ TextUtils.htmlEncode(String.valueOf(errorMessage)) + "</div>";

				}
				// Reached for every error that is neither unknown-user nor wrong-password.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						LoginActivity.this);

				// A plain TextView serves as the title, so its size and colour are set here.
				TextView myMsg = new TextView(this);
				myMsg.setText("Thông báo đăng nhập");
				myMsg.setTextSize(14);
				myMsg.setTextColor(Color.BLACK);

				builder.setCustomTitle(myMsg);
				final WebView wv = new WebView(this);
				// The encoding argument is null and the charset is given in the MIME type instead.
				wv.loadData(html, "text/html; charset=UTF-8", null);
				// The unactivated page's getEmail and getPhone functions need JavaScript to run.
				wv.getSettings().setJavaScriptEnabled(true);
				LoginContextHolder lc = new LoginContextHolder(this, this);
				// The name "Android" must match the object that the page's script calls.
				wv.addJavascriptInterface(lc, "Android");
				// The client receives the full server result and the password, so it can act on
				// the page's links without asking again.
				wv.setWebViewClient(new ContinueLinkClient(this, result, pass));
				builder.setView(wv);
				builder.setNegativeButton("Đóng", new LoginDismissDialogListener(this));
				// Stored in the field so onDestroy can close it.
				alertDialog = builder.create();
				alertDialog.show();
			}
		} else {
			// fails early if the returned id is not numeric
			Integer.parseInt((String) result.get("id"));
			String id = (String) result.get("id");
			String userName = (String) result.get("username");
			String fullName = (String) result.get("fullname");
			String userId = (String) result.get("session");
			String email = (String) result.get("email");
			String avatar = (String) result.get("avatar");
			String score = (String) result.get("score");
			String money = (String) result.get("money");
			String phone = (String) result.get("phone");
			String gender = (String) result.get("gender");
			String province = (String) result.get("province");
			String school = (String) result.get("school");
			// The arguments are positional Strings, so their order must match SessionManager's
			// parameters. The server's "session" value fills the userId slot, the typed password
			// is saved too, and any key missing from the result is passed as null.
			sessionManager.createLoginSession(id, userName, fullName,
					userId, pass, email, score, money, avatar, phone, gender,
					province, school);
			Intent mainIntent = new Intent(LoginActivity.this,
					MainActivity.class);
			// With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
			// including this one, are removed.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mainIntent);
		}
	}

	/**
	 * The checks short-circuit. If both fields are empty, only the username is flagged and
	 * focused, and the password is checked on the next attempt.
	 */
	public void attemptLogin() {

		if (!validateUsername()) {
			return;
		}

		if (!validatePassword()) {
			return;
		}

		if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
			final ProgressDialog ringProgressDialog = new ProgressDialog(
					LoginActivity.this);
			ringProgressDialog.setMessage("Authenticating...");
			ringProgressDialog.show();
			final String uname = username.getText().toString();
			// Both values are captured now, so edits made during the three-second delay are not
			// sent.
			final String pass = password.getText().toString();
			// The Handler is bound to the looper of the calling thread, so the runnable runs on
			// that same thread.
			Handler handler = new Handler();
			handler.postDelayed(
					new LoginRunnable(this, uname, pass, ringProgressDialog),
					3000);
		} else {
			Toast.makeText(LoginActivity.this,
					"Vui lòng kiểm tra kết nối mạng!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reset to null so a second onDestroy path never touches a stale dialog.
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}
}
