/*
 * Runs a member sign-up screen: it checks the typed form, sends it to the server, then logs in and
 * stores the session. onCreate binds every view into fields, attaches a watcher to each checked
 * input and wires the submit, terms and menu listeners; everything else reads those fields, so
 * onCreate must run first. attemptRegister runs the field validators in a fixed order and calls
 * registerUser only when all pass and the device is online. registerUser calls
 * ApiClient.updateUser and uses the returned map at once. A response with an error code is routed
 * back to one field's error slot or to a dialog; otherwise it logs in with the same credentials,
 * saves the session and hands a progress dialog to a delayed runnable.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import vn.callerix.api.ApiClient;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

/**
 * Each checked EditText has its own TextInputLayout; errors go on the layout, and focus goes to
 * the layout rather than the inner EditText.
 */
public class RegisterActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Fields without a modifier are package-private, so other classes in this package can reach
     * them.
     */
    EditText usernameInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    EditText fullNameInput;
    EditText phoneInput;
    EditText schoolInput;
    EditText emailInput;
    EditText provinceInput;
    TextView termsView;
    CheckBox agreeCheckBox;
    /**
     * The male button is checked in onCreate, so the group has a checked id when attemptRegister
     * looks it up.
     */
    RadioGroup genderGroup;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    TextInputLayout phoneLayout;
    private Button registerButton;
    TextInputLayout usernameLayout;
    TextInputLayout passwordLayout;
    TextInputLayout confirmPasswordLayout;
    TextInputLayout fullNameLayout;
    TextInputLayout emailLayout;
    /**
     * Wraps the agreement checkbox so its error can be shown like a text field's.
     */
    TextInputLayout agreeLayout;

    /**
     * The soft input mode changes only when the view actually takes focus; if requestFocus returns
     * false, the window is left as it was.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(5);
        }
    }

    /**
     * Called only from attemptRegister after every validator has passed, so the arguments have
     * already passed the local checks.
     */
    private void registerUser(String username, String password, String name, String email, String gender, String phone, String province, String school) {
        ApiClient apiClient = new ApiClient(this);
        // Maps error codes to local messages; a mapped message wins over the server's own errMsg.
        Map<String, String> errorMessages = ApiClient.getErrorMessages();
        Map response = apiClient.updateUser(username, password, name, email, gender, phone, province, school);
        // The presence of errCode is the only failure signal; any response without it takes the
        // success branch.
        if (response.containsKey("errCode")) {
            String errCode = (String) response.get("errCode");
            // If the code is in the local table, that text is used; otherwise the response's
            // errMsg is shown as is.
            String errMsg = errorMessages.containsKey(errCode) ? errorMessages.get(errCode) : (String) response.get("errMsg");
            // The checks are substring tests, and the first match wins. A code containing both
            // "Username" and "Pass" marks only the username field. Tests on errMsg catch server
            // messages whose code names no field. The errMsg "fullname" test comes before the
            // Email code test, so an email code whose message mentions fullname lands on the
            // full-name field.
            if (errCode.contains("Username")) {
                focusView(this.usernameLayout);
                this.usernameLayout.setError(errMsg);
            } else if (errCode.contains("Pass")) {
                focusView(this.passwordLayout);
                this.passwordLayout.setError(errMsg);
            } else if (errCode.contains("Fullname")) {
                focusView(this.fullNameLayout);
                this.fullNameLayout.setError(errMsg);
            } else if (errMsg.contains("fullname")) {
                focusView(this.fullNameLayout);
                this.fullNameLayout.setError("Xin hãy nhập đầy đủ họ tên");
            } else if (errCode.contains("Email")) {
                focusView(this.emailLayout);
                this.emailLayout.setError(errMsg);
            } else if (errCode.contains("Phone") || errMsg.contains("Số điện thoại")) {
                focusView(this.phoneLayout);
                this.phoneLayout.setError(errMsg);
            } else if (errMsg.contains("Please enter in Vietnamese")) {
                focusView(this.fullNameLayout);
                this.fullNameLayout.setError("Xin nhập tiếng Việt có dấu");
            } else {
                // Fallback for any error no branch above matched; it is shown as a dialog, not on
                // a field.
                new AlertDialog.Builder(this).setTitle("Đăng ký thành viên").setMessage(errMsg).show();
            }
        } else {
            SessionManager sessionManager = new SessionManager(this);
            Integer.parseInt((String) response.get("id"));
            String id = (String) response.get("id");
            // A second request logs in with the same username and password. Every stored session
            // value except the password comes from this login response, not from the registration
            // response.
            Map loginResponse = apiClient.login(username, password);
            // The password saved is the one typed into the form.
            sessionManager.saveSession((String)loginResponse.get("id"), (String)loginResponse.get("username"), (String)loginResponse.get("fullname"), (String)loginResponse.get("session"), password, (String)loginResponse.get("email"), (String)loginResponse.get("score"), (String)loginResponse.get("money"), (String)loginResponse.get("avatar"), (String)loginResponse.get("phone"), (String)loginResponse.get("gender"), (String)loginResponse.get("province"), (String)loginResponse.get("school"));
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Đăng ký thành công. Quí vị vui lòng đợi trong ít phút...");
            progressDialog.show();
            // The handler is created on the current thread and runs the runnable after 1000 ms;
            // the runnable gets this activity and the dialog just shown.
            new Handler().postDelayed(new RegisterSuccessRunnable(this, progressDialog), 1000);
        }
    }

    private static boolean isValidEmail(String email) {
        boolean z = false;
        if (!TextUtils.isEmpty(email)) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                z = true;
            }
            return z;
        }
        return false;
    }

    /**
     * Same shape as isValidEmail but uses Patterns.PHONE. Its last group needs at least three
     * characters, so "12" fails while "+84 912 345 678" passes.
     */
    private static boolean isValidPhone(String phone) {
        boolean z = false;
        if (!TextUtils.isEmpty(phone)) {
            if (Patterns.PHONE.matcher(phone).matches()) {
                z = true;
            }
            return z;
        }
        return false;
    }

    /**
     * Because && short-circuits, only the first failing field gets an error and focus, and later
     * fields keep whatever error state they had. The values sent are read untrimmed, although the
     * validators trim. Province and school are never validated, so they may be empty.
     */
    final void attemptRegister() {
        if (validateUsername() && validatePassword() && validateConfirmPassword() && validateFullName() && validateEmail() && validatePhone() && validateAgreement()) {
            String username = this.usernameInput.getText().toString();
            String password = this.passwordInput.getText().toString();
            String fullName = this.fullNameInput.getText().toString();
            String email = this.emailInput.getText().toString();
            // The checked button's label decides gender: exactly "Nam" maps to "male", and any
            // other label maps to "female".
            String gender = ((RadioButton) findViewById(this.genderGroup.getCheckedRadioButtonId())).getText().toString().equals("Nam") ? "male" : "female";
            String phone = this.phoneInput.getText().toString();
            String province = this.provinceInput.getText().toString();
            String school = this.schoolInput.getText().toString();
            // Connectivity is checked only after validation passes; when offline, a toast appears
            // and no request is made.
            if (AppUtils.isConnected(this)) {
                registerUser(username, password, fullName, email, gender, phone, province, school);
            } else {
                Toast.makeText(this, "Vui lòng kiểm tra kết nối mạng!", 0).show();
            }
        }
    }

    /**
     * Unlike the text validators, this one does not move focus to its field.
     */
    private boolean validateAgreement() {
        if (this.agreeCheckBox.isChecked()) {
            this.agreeLayout.setErrorEnabled(false);
            return true;
        }
        this.agreeLayout.setError(getString(2131427388));
        return false;
    }

    /**
     * Whitespace-only input counts as empty. A valid entry clears the error by disabling it, not
     * by setting it to null.
     */
    final boolean validateUsername() {
        if (this.usernameInput.getText().toString().trim().isEmpty()) {
            this.usernameLayout.setError(getString(2131427380));
            focusView(this.usernameLayout);
            return false;
        }
        this.usernameLayout.setErrorEnabled(false);
        return true;
    }

    final boolean validateEmail() {
        String email = this.emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            this.emailLayout.setError(getString(2131427381));
            focusView(this.emailLayout);
            return false;
        } else if (isValidEmail(email)) {
            this.emailLayout.setErrorEnabled(false);
            return true;
        } else {
            this.emailLayout.setError(getString(2131427382));
            focusView(this.emailLayout);
            return false;
        }
    }

    /**
     * The empty test trims, but the length test counts the raw text. Six spaces fail the first
     * test; " abc " (length 5) fails the second; "abcdef" passes.
     */
    final boolean validatePassword() {
        if (this.passwordInput.getText().toString().trim().isEmpty()) {
            this.passwordLayout.setError(getString(2131427383));
            focusView(this.passwordLayout);
            return false;
        } else if (this.passwordInput.getText().toString().length() < 6) {
            this.passwordLayout.setError(getString(2131427384));
            focusView(this.passwordLayout);
            return false;
        } else {
            this.passwordLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Both sides are trimmed before comparing, so "secret1 " confirms "secret1", yet the untrimmed
     * password is what gets sent. It is run after validatePassword, so a missing password is
     * reported first.
     */
    private boolean validateConfirmPassword() {
        if (this.confirmPasswordInput.getText().toString().trim().isEmpty()) {
            this.confirmPasswordLayout.setError(getString(2131427385));
            focusView(this.confirmPasswordLayout);
            return false;
        } else if (this.confirmPasswordInput.getText().toString().trim().equals(this.passwordInput.getText().toString().trim())) {
            this.confirmPasswordLayout.setErrorEnabled(false);
            return true;
        } else {
            this.confirmPasswordLayout.setError(getString(2131427386));
            focusView(this.confirmPasswordLayout);
            return false;
        }
    }

    /**
     * Only emptiness is checked here; any further name rules come from the server errors handled
     * in registerUser.
     */
    final boolean validateFullName() {
        if (this.fullNameInput.getText().toString().trim().isEmpty()) {
            this.fullNameLayout.setError(getString(2131427387));
            focusView(this.fullNameLayout);
            return false;
        }
        this.fullNameLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * The phone is trimmed first, so surrounding spaces never fail the pattern; an empty phone
     * gets its own message, separate from a malformed one.
     */
    final boolean validatePhone() {
        String phone = this.phoneInput.getText().toString().trim();
        if (phone.isEmpty()) {
            this.phoneLayout.setError(getString(2131427389));
            focusView(this.phoneLayout);
            return false;
        } else if (isValidPhone(phone)) {
            this.phoneLayout.setErrorEnabled(false);
            return true;
        } else {
            this.phoneLayout.setError(getString(2131427390));
            focusView(this.phoneLayout);
            return false;
        }
    }

    /**
     * Returns a fixed HTML page with inline CSS; the text comes only from this literal, not from
     * resources or the network.
     */
    final String getTermsHtml() {
        return "<html><head><style>.item{margin-left:10px;}</style></head><body><div class=\"frame-main \" style=\"font-size: 12px;\"><table><tbody><tr><td><span class=\"title\">C\u00e1c \u0111i\u1ec1u kho\u1ea3n \u0111\u0103ng k\u00fd th\u00e0nh vi\u00ean</span></td></tr><tr><td class=\"stepregister\"><div style=\"background-color: #FFFFFF; border: 1px darkgray solid; overflow: auto; width: 98%; position: relative; padding: 2px 2px 2px 2px; font-size: 13px;\" ms_positioning=\"GridLayout\"><dl><dt class=\"dt\">1. C\u00e1c t\u01b0 li\u1ec7u h\u00ecnh \u1ea3nh, film, flash, \u00fd ki\u1ebfn... g\u1eedi v\u00e0o Th\u01b0 vi\u1ec7n t\u01b0 li\u1ec7u ph\u1ea3i:</dt><div class=\"item\"> - T\u01b0 li\u1ec7u g\u1eedi l\u00ean ph\u1ea3i c\u00f3 n\u1ed9i dung ph\u00f9 h\u1ee3p v\u00e0 g\u1eedi \u0111\u00fang v\u00e0o c\u00e1c chuy\u00ean m\u1ee5c c\u00f3 s\u1eb5n trong th\u01b0 vi\u1ec7n</div><div class=\"item\"> - N\u1ebfu b\u1eb1ng Ti\u1ebfng Vi\u1ec7t, ph\u1ea3i l\u00e0 <b>Ti\u1ebfng Vi\u1ec7t c\u00f3 d\u1ea5u</b> (Th\u01b0 vi\u1ec7n s\u1eed d\u1ee5ng b\u1ea3ng m\u00e3 Ti\u1ebfng Vi\u1ec7t Unicode. B\u1ea1n n\u00ean xem th\u00eam h\u01b0\u1edbng d\u1eabn trong ph\u1ea7n <i>Tr\u1ee3 gi\u00fap</i>),</div><div class=\"item\"> - T\u00ean t\u01b0 li\u1ec7u ph\u1ea3i ng\u1eafn g\u1ecdn, r\u00f5 r\u00e0ng v\u00e0 ph\u00f9 h\u1ee3p v\u1edbi ph\u1ea7n n\u1ed9i dung c\u1ee7a t\u01b0 li\u1ec7u,</div><div class=\"item\"> - T\u1eeb kh\u00f3a c\u1ee7a t\u01b0 li\u1ec7u ph\u1ea3i ng\u1eafn g\u1ecdn, ph\u00f9 h\u1ee3p v\u1edbi n\u1ed9i dung c\u1ee7a t\u01b0 li\u1ec7u,</div><div class=\"item\"> - Ngu\u1ed3n g\u1ed1c c\u1ee7a t\u01b0 li\u1ec7u n\u1ebfu c\u00f3 th\u00ec ph\u1ea3i ghi \u0111\u1ea7y \u0111\u1ee7, ch\u00ednh x\u00e1c,</div><div class=\"item\"> - \u00dd ki\u1ebfn g\u1eedi l\u00ean ph\u1ea3i c\u00f3 n\u1ed9i dung r\u00f5 r\u00e0ng, mang t\u00ednh x\u00e2y d\u1ef1ng.</div><dt class=\"dt\">2. <u>C\u00e1c t\u01b0 li\u1ec7u h\u00ecnh \u1ea3nh, film, flash, \u00fd ki\u1ebfn... g\u1eedi v\u00e0o di\u1ec5n \u0111\u00e0n kh\u00f4ng \u0111\u01b0\u1ee3c:</u></dt><div class=\"item\"> - To\u00e0n b\u1ed9 ph\u1ea7n t\u00ean t\u01b0 li\u1ec7u (ho\u1eb7c n\u1ed9i dung ph\u1ea7n m\u00f4 t\u1ea3) b\u1eb1ng CH\u1eee IN HOA ho\u1eb7c ch\u1ee9a nhi\u1ec1u ch\u1eef v\u1edbi size l\u1edbn, in \u0111\u1eadm, m\u00e0u m\u00e8 (v\u00ec s\u1ebd g\u00e2y ph\u1ea3n c\u1ea3m, kh\u00f3 ch\u1ecbu cho ng\u01b0\u1eddi \u0111\u1ecdc)</div><div class=\"item\"> - Mang t\u00ednh ph\u1ea3n gi\u00e1o d\u1ee5c, kh\u00f4ng l\u00e0nh m\u1ea1nh, vi ph\u1ea1m ph\u00e1p lu\u1eadt (b\u00eau x\u1ea5u, vu kh\u1ed1ng, \u0111\u1ed3i tru\u1ef5, d\u00f9ng t\u1eeb th\u00f4 t\u1ee5c...)</div><div class=\"item\"> - \u0110i l\u1ea1c chuy\u00ean m\u1ee5c, g\u1eedi t\u01b0 li\u1ec7u tr\u00f9ng l\u1eb7p h\u00e0ng lo\u1ea1t, kh\u00f4ng c\u00f3 \u00fd ngh\u0129a,</div><div class=\"item\"> - C\u00e2u \u0111i\u1ec3m t\u00ednh t\u00edch c\u1ef1c upload v\u00e0 download d\u01b0\u1edbi b\u1ea5t k\u1ef3 h\u00ecnh th\u1ee9c n\u00e0o,</div><div class=\"item\"> - G\u00e2y \u1ea3nh h\u01b0\u1edfng x\u1ea5u \u0111\u1ebfn ng\u01b0\u1eddi kh\u00e1c, \u0111\u1ebfn ho\u1ea1t \u0111\u1ed9ng chung th\u01b0 vi\u1ec7n.</div><dt class=\"dt\">3. <u>Quy\u1ec1n l\u1ee3i c\u1ee7a th\u00e0nh vi\u00ean:</u></dt><dt><div class=\"item\"> - \u0110\u01b0\u1ee3c quy\u1ec1n g\u1eedi, s\u1eeda, xo\u00e1 c\u00e1c b\u00e0i g\u1eedi c\u1ee7a m\u00ecnh trong Th\u01b0 vi\u1ec7n</div><div class=\"item\"> - \u0110\u01b0\u1ee3c quy\u1ec1n g\u1eedi \u1ea3nh, film,flash v\u1edbi dung l\u01b0\u1ee3ng kh\u00f4ng qu\u00e1 16MB v\u00e0o Th\u01b0 vi\u1ec7n</div><div class=\"item\"> - \u0110\u01b0\u1ee3c quy\u1ec1n g\u1eedi, s\u1eeda, xo\u00e1 \u00fd ki\u1ebfn m\u00ecnh \u0111\u00e3 g\u1eedi v\u00e0o th\u01b0 vi\u1ec7n</div><div class=\"item\"> - \u0110\u01b0\u1ee3c quy\u1ec1n g\u1eedi, xem, t\u1ea3i t\u01b0 li\u1ec7u trong th\u01b0 vi\u1ec7n.</div><dt class=\"dt\">4. <u>Tr\u00e1ch nhi\u1ec7m c\u1ee7a th\u00e0nh vi\u00ean:</u></dt><div class=\"item\"> - Ph\u1ea3i ho\u00e0n to\u00e0n ch\u1ecbu tr\u00e1ch nhi\u1ec7m v\u1ec1 t\u01b0 li\u1ec7u, \u00fd ki\u1ebfn c\u1ee7a m\u00ecnh \u0111\u00e3 g\u1eedi. Th\u01b0 vi\u1ec7n t\u01b0 li\u1ec7u gi\u00e1o d\u1ee5c ho\u00e0n to\u00e0n kh\u00f4ng ch\u1ecbu b\u1ea5t k\u1ef3 tr\u00e1ch nhi\u1ec7m n\u00e0o v\u1ec1 n\u1ed9i dung t\u01b0 li\u1ec7u (h\u00ecnh \u1ea3nh, film, flash, \u00fd ki\u1ebfn... do th\u00e0nh vi\u00ean g\u1eedi l\u00ean, m\u00e0 nh\u1eefng ng\u01b0\u1eddi Qu\u1ea3n tr\u1ecb v\u00e0 \u0111i\u1ec1u h\u00e0nh ch\u1ec9 c\u1ed1 g\u1eafng ng\u0103n ch\u1eb7n trong gi\u1edbi h\u1ea1n cho ph\u00e9p. Nh\u1eefng t\u00e0i li\u1ec7u, \u00fd ki\u1ebfn kh\u00f4ng \u0111\u00fang quy \u0111\u1ecbnh (n\u1ebfu \u0111\u01b0\u1ee3c ph\u00e1t hi\u1ec7n) s\u1ebd b\u1ecb bi\u00ean t\u1eadp l\u1ea1i ho\u1eb7c x\u00f3a, t\u00e1c gi\u1ea3 c\u1ee7a ch\u00fang s\u1ebd b\u1ecb c\u1ea3nh c\u00e1o ho\u1eb7c x\u00f3a kh\u1ecfi danh s\u00e1ch th\u00e0nh vi\u00ean v\u00e0 ph\u1ea3i ch\u1ecbu tr\u00e1ch nhi\u1ec7m tr\u01b0\u1edbc ph\u00e1p lu\u1eadt</div><div class=\"item\"> - Ph\u1ea3i <b>b\u1ea3o qu\u1ea3n m\u1eadt kh\u1ea9u truy c\u1eadp</b> c\u1ee7a m\u00ecnh. B\u1ea1n kh\u00f4ng \u0111\u01b0\u1ee3c trao t\u00e0i kho\u1ea3n truy c\u1eadp c\u1ee7a m\u00ecnh cho ng\u01b0\u1eddi kh\u00e1c. B\u1ea1n ph\u1ea3i ho\u00e0n to\u00e0n ch\u1ecbu tr\u00e1ch nhi\u1ec7m v\u1edbi t\u1ea5t c\u1ea3 ho\u1ea1t \u0111\u1ed9ng tr\u00ean Th\u01b0 vi\u1ec7n b\u1eb1ng t\u00e0i kho\u1ea3n truy c\u1eadp c\u1ee7a b\u1ea1n</div></dl></div><div style=\"padding-top: 3px;\"><font color=\"#660000\"><i><b>N\u1ebfu b\u1ea1n \u0111\u1ed3ng \u00fd v\u1edbi c\u00e1c \u0111i\u1ec1u kho\u1ea3n tr\u00ean v\u00e0 mu\u1ed1n \u0111\u0103ng k\u00fd l\u00e0m th\u00e0nh vi\u00ean ch\u00ednh th\u1ee9c ngay b\u00e2y gi\u1edd, b\u1ea1n h\u00e3y b\u1ea5m chu\u1ed9t v\u00e0o m\u1ee5c T\u00f4i \u0111\u1ed3ng \u00fd</b></i></font></div></td></tr></tbody></table></div></body></html>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSupportActionBar must come before getSupportActionBar, or the title call would have
        // no action bar to act on.
        setContentView(2130903126);
        this.toolbar = (Toolbar) findViewById(2131361899);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("Đăng ký thành viên");
        this.usernameLayout = (TextInputLayout) findViewById(2131362008);
        this.passwordLayout = (TextInputLayout) findViewById(2131362010);
        this.confirmPasswordLayout = (TextInputLayout) findViewById(2131362046);
        this.fullNameLayout = (TextInputLayout) findViewById(2131361954);
        this.emailLayout = (TextInputLayout) findViewById(2131361956);
        this.agreeLayout = (TextInputLayout) findViewById(2131362048);
        this.phoneLayout = (TextInputLayout) findViewById(2131361958);
        this.usernameInput = (EditText) findViewById(2131361973);
        this.passwordInput = (EditText) findViewById(2131362045);
        this.confirmPasswordInput = (EditText) findViewById(2131362047);
        this.fullNameInput = (EditText) findViewById(2131361955);
        this.emailInput = (EditText) findViewById(2131361957);
        this.phoneInput = (EditText) findViewById(2131361959);
        this.provinceInput = (EditText) findViewById(2131361961);
        this.schoolInput = (EditText) findViewById(2131361960);
        this.genderGroup = (RadioGroup) findViewById(2131361962);
        this.agreeCheckBox = (CheckBox) findViewById(2131362049);
        this.maleRadio = (RadioButton) findViewById(2131361963);
        // Preselecting male keeps the gender lookup in attemptRegister from ever facing an
        // unchecked group on a fresh screen.
        this.maleRadio.setChecked(true);
        this.femaleRadio = (RadioButton) findViewById(2131361964);
        // Each watcher gets the view it watches, so one watcher class can tell the fields apart.
        // The province and school inputs get no watcher, matching their lack of validation.
        this.usernameInput.addTextChangedListener(new RegisterTextWatcher(this, this.usernameInput));
        this.emailInput.addTextChangedListener(new RegisterTextWatcher(this, this.emailInput));
        this.passwordInput.addTextChangedListener(new RegisterTextWatcher(this, this.passwordInput));
        this.confirmPasswordInput.addTextChangedListener(new RegisterTextWatcher(this, this.confirmPasswordInput));
        this.fullNameInput.addTextChangedListener(new RegisterTextWatcher(this, this.fullNameInput));
        this.agreeCheckBox.addTextChangedListener(new RegisterTextWatcher(this, this.agreeCheckBox));
        this.phoneInput.addTextChangedListener(new RegisterTextWatcher(this, this.phoneInput));
        this.registerButton = (Button) findViewById(2131362051);
        // Submitting goes through a separate listener class constructed with this activity.
        this.registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        this.termsView = (TextView) findViewById(2131362050);
        // Tapping the terms text is handled by its own listener, also built with this activity.
        this.termsView.setOnClickListener(new TermsDialogClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558404, menu);
        // The listener is attached to one item found by id in the inflated menu; returning true
        // lets the menu be displayed.
        menu.findItem(2131362084).setOnMenuItemClickListener(new RegisterFinishMenuListener(this));
        return true;
    }
}
