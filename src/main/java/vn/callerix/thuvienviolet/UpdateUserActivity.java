/*
 * Lets a signed-in user edit their profile: onCreate loads the stored user details from
 * SessionManager and prefills the form. Saving goes through attemptUpdate, which validates full
 * name, email and phone, maps the gender radio choice to "male" or "female" and, when online,
 * calls submitUpdate. submitUpdate logs in again with the stored credentials to get a fresh
 * session and sends the form through ApiClient.register. It then either shows the server's error
 * on the matching field or in a dialog, or saves the new details to the session and posts a
 * delayed runnable holding a progress dialog.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import vn.callerix.api.ApiClient;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

public class UpdateUserActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Details read from SessionManager in onCreate; submitUpdate reads username and password from
     * it again for the fresh login.
     */
    HashMap userData = null;
    /**
     * Static, so it holds the manager created by the most recently created instance.
     */
    public static SessionManager userSession;

    String session;
    /**
     * These empty defaults remain when the stored details lack the matching key.
     */
    String username = "";
    String password = "";
    String userId = "";
    String fullName = "";
    String email = "";
    String phone = "";
    String gender = "";
    String province = "";
    String school = "";

    TextInputLayout fullNameLayout;
    EditText fullNameInput;

    TextInputLayout emailLayout;
    EditText emailInput;

    TextInputLayout phoneLayout;
    EditText phoneInput;

    EditText schoolInput;
    EditText provinceInput;
    RadioGroup genderGroup;
    RadioButton maleButton;
    RadioButton femaleButton;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // session manager
        userSession = new SessionManager(this);

        // get user data from session
        userData = userSession.getUserDetails();

        // get user session
        session = (String) userData.get("session");

        // Session state is read before super.onCreate and before any view exists; userData must
        // not be null here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);

        // Setup action bar
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Thay đổi thông tin cá nhân");
        toolbar.setNavigationOnClickListener(new UpdateUserCloseListener(this));

        fullNameLayout = (TextInputLayout) findViewById(R.id.fullname_layout);
        emailLayout = (TextInputLayout) findViewById(R.id.email_layout);
        phoneLayout = (TextInputLayout) findViewById(R.id.phone_layout);
        fullNameInput = (EditText) findViewById(R.id.fullname_input);
        emailInput = (EditText) findViewById(R.id.email_input);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        schoolInput = (EditText) findViewById(R.id.school_input);
        provinceInput = (EditText) findViewById(R.id.province_input);
        genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        maleButton = (RadioButton) findViewById(R.id.gender_male);
        femaleButton = (RadioButton) findViewById(R.id.gender_female);

        // The form is prefilled only when a non-null session is stored; otherwise every field
        // keeps its layout default and the identity fields stay empty.
        if (userData.containsKey("session")) {
            if (userData.get("session") != null) {
                userId = (String) userData.get("userid");
                username = (String) userData.get("username");
                password = (String) userData.get("password");
                fullName = (String) userData.get("fullname");

                fullNameInput.setText(fullName);

                if (userData.containsKey("email")) {
                    email = (String) userData.get("email");
                }
                // Unlike phone, the email field is set even without an email key, taking the empty
                // default.
                emailInput.setText(email);

                if (userData.containsKey("phone")) {
                    phone = (String) userData.get("phone");

                    phoneInput.setText(phone);
                }

                if (userData.containsKey("gender")) {
                    gender = (String) userData.get("gender");

                    if (gender != null & gender != "") {
                        if (!gender.isEmpty()) {
                            // Stored gender goes through AppUtils.toDisplayGender; only a result
                            // of "Nam" checks the male button, and any other non-empty value
                            // checks female.
                            gender = AppUtils.toDisplayGender(gender);

                            if (gender.equals("Nam")) {
                                maleButton.setChecked(true);
                            } else {
                                femaleButton.setChecked(true);
                            }
                        }
                    }
                }

                if (userData.containsKey("province")) {
                    province = (String) userData.get("province");

                    // Province and school are written to the form only when stored and non-empty.
                    if (province != null & province != "") {
                        provinceInput.setText(province);
                    }
                }

                if (userData.containsKey("school")) {
                    school = (String) userData.get("school");
                    if (school != null & school != "") {
                        schoolInput.setText(school);
                    }
                }
            }
        }

        saveButton = (Button) findViewById(R.id.save);
        // The save, menu and close listeners all receive this activity.
        saveButton.setOnClickListener(new UpdateUserSaveListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Load menu resources
        getMenuInflater().inflate(R.menu.update_user, menu);

        MenuItem item = menu.findItem(R.id.menuUserAccount);
        item.setOnMenuItemClickListener(new UpdateUserMenuListener(this));

        return true;
    }

    /**
     * Requests focus on the given view (callers pass the TextInputLayout, not its EditText) and
     * forces the soft keyboard visible only if focus was taken.
     */
    private void focusAndShowKeyboard(View v) {
        if (v.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void submitUpdate(String userid, String user, String pass,
                              String fullname, String email, String gender,
                              String phone, String school, String province) {
        String errMsg, errCode;
        ApiClient api = new ApiClient(this);
        Map errorMessages = ApiClient.getErrorMessages();
        Map response;

        // Get a new session
        Map sessionInfo = api.login((String) userData.get("username"), (String) userData.get("password"));
        session = (String) sessionInfo.get("session");

        // pass appears both right after user and as the final argument.
        response = api.register(userid, user, pass, fullname,
                email, gender, phone, school, province,
                session, pass);

        if (response.containsKey("errCode")) {
            // has error
            errCode = (String) response.get("errCode");

            // Known codes map to local messages from ApiClient.getErrorMessages; unknown codes
            // fall back to the server's errMsg.
            if (errorMessages.containsKey(errCode)) {
                // known error message
                errMsg = (String) errorMessages.get(errCode);
            } else {
                // error message returned by the server
                errMsg = (String) response.get("errMsg");
            }

            // Order matters, since the first matching test wins. An errCode containing "Fullname"
            // shows errMsg on the name field. A code without it whose errMsg mentions "fullname"
            // shows a fixed Vietnamese prompt instead. Anything unmatched ends in an alert dialog.
            if (errCode.contains("Fullname")) {
                // render and display "full name" error view
                focusAndShowKeyboard(fullNameLayout);
                fullNameLayout.setError(errMsg);
            } else if (errMsg.contains("fullname")) {
                // render and display "full name" error view
                focusAndShowKeyboard(fullNameLayout);
                fullNameLayout.setError("Xin hãy nhập đầy đủ họ tên");
            } else if (errCode.contains("Email")) {
                // render and display "email" error view
                focusAndShowKeyboard(emailLayout);
                emailLayout.setError(errMsg);
            } else if (errCode.contains("Phone") || errMsg.contains("Số điện thoại")) {
                // render and display "phone" error view
                focusAndShowKeyboard(phoneLayout);
                phoneLayout.setError(errMsg);
            } else if (errMsg.contains("Please enter in Vietnamese")) {
                focusAndShowKeyboard(fullNameLayout);
                fullNameLayout.setError("Xin nhập tiếng Việt có dấu");
            } else {
                // render bulk error msg
                new AlertDialog.Builder(this)
                        .setTitle("Thay đổi thông tin cá nhân")
                        .setMessage(errMsg)
                        .show();
            }
        } else {
            // update session
            new SessionManager(this).updateUserDetails(userid, fullname,
                    email, phone, gender, province, school);

            // success message
            ProgressDialog progressDialog = new ProgressDialog(this);
            // The session is updated with the new values before this dialog appears; the posted
            // runnable receives the dialog after one second (1000 ms).
            progressDialog.setMessage("Cập nhật thành công. Quí vị vui lòng đợi trong ít phút...");

            progressDialog.show();

            Handler handler = new Handler();
            handler.postDelayed(new UpdateUserDoneRunnable(this, progressDialog), 1000);
        }
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Patterns.PHONE accepts digits with spaces, dots or dashes and an optional leading +, so
     * "0912 345 678" passes while "abc" fails.
     */
    private static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Validators run in the order full name, email, phone and stop at the first failure because of
     * &&, so only one field is flagged and focused per attempt.
     */
    final void attemptUpdate() {
        // validate the form
        if (validateFullName() && validateEmail() && validatePhone()) {
            String fullname = fullNameInput.getText().toString();
            String email = emailInput.getText().toString();

            // get selected radio button from radioGroup
            int selectedId = genderGroup.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            RadioButton radioGenderButton = (RadioButton) findViewById(selectedId);
            // A radio button must be checked for this lookup to find one. Its label decides the
            // value sent: "Nam" becomes "male", and any other label becomes "female".
            String gender = radioGenderButton.getText().toString();
            if (gender.equals("Nam")) {
                gender = "male";
            } else {
                gender = "female";
            }

            String phone, school, province;
            phone = phoneInput.getText().toString();
            school = schoolInput.getText().toString();
            province = provinceInput.getText().toString();

            // Offline, nothing is sent; a toast asks the user to check the connection and the form
            // stays as it is.
            if (AppUtils.isNetworkAvailable(this)) {
                submitUpdate(userId, username, password, fullname,
                        email, gender, phone, school, province);
            } else {
                Toast.makeText(this, "Vui lòng kiểm tra kết nối mạng!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the trimmed input: empty gives err_msg_email, a pattern mismatch gives
     * err_msg_wrong_email, and a valid value turns the layout's error display off.
     */
    private boolean validateEmail() {
        String email = emailInput.getText().toString().trim();

        if (email.isEmpty()) {
            emailLayout.setError(getString(R.string.err_msg_email));
            focusAndShowKeyboard(emailLayout);
            return false;
        } else if (!isValidEmail(email)) {
            emailLayout.setError(getString(R.string.err_msg_wrong_email));
            focusAndShowKeyboard(emailLayout);
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Only checks that the trimmed name is non-empty; other name errors come from the server, and
     * submitUpdate maps them back to this field.
     */
    private boolean validateFullName() {
        if (fullNameInput.getText().toString().trim().isEmpty()) {
            fullNameLayout.setError(getString(R.string.err_msg_fullname));
            focusAndShowKeyboard(fullNameLayout);
            return false;
        } else {
            fullNameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same shape as validateEmail, using the phone messages and Patterns.PHONE.
     */
    private boolean validatePhone() {
        String phoneNumber = phoneInput.getText().toString().trim();

        if (phoneNumber.isEmpty()) {
            phoneLayout.setError(getString(R.string.err_msg_phone));
            focusAndShowKeyboard(phoneLayout);
            return false;
        } else if (!isValidPhone(phoneNumber)) {
            phoneLayout.setError(getString(R.string.err_msg_wrong_phone));
            focusAndShowKeyboard(phoneLayout);
            return false;
        } else {
            phoneLayout.setErrorEnabled(false);
        }

        return true;
    }
}
