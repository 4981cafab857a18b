/*
 * Shows the signed-in user's balance and SMS top-up instructions, and takes a prepaid card code
 * and serial for a chosen carrier. onCreate reads the session into userId, balance and phone. It
 * fills both text blocks, checks the first carrier and attaches the watchers, the submit listener
 * and, later, the menu listener, each given this activity. The submission path is attemptCharge,
 * then submitCharge. attemptCharge validates both fields, re-reads the carrier and checks the
 * network. submitCharge either shows the error under the form or shows a success dialog and
 * schedules CardChargeLoginRunnable.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import vn.callerix.api.ApiClient;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

public class CardChargeActivity extends AppCompatActivity {
    String userId;
    String carrierName;
    TextView balanceText, instructionText, errorText;
    /**
     * Session values keyed by session, userid, money and phone; null until onCreate assigns it.
     */
    HashMap sessionData = null;
    /**
     * Static, so each new instance of this activity replaces the value other code reads through
     * CardChargeActivity.sessionManager.
     */
    public static SessionManager sessionManager;
    /**
     * Start empty; onCreate turns a null or empty balance into "0" before it is displayed.
     */
    String balance = "", phone = "";
    private Toolbar toolbar;
    ApiClient api;
    Button chargeButton;
    RadioGroup carrierGroup;
    RadioButton firstRadio, secondRadio, thirdRadio;
    EditText firstInput, secondInput;
    TextInputLayout firstInputLayout, secondInputLayout;

    /**
     * Changes the window's soft input mode only when the view actually takes focus; callers pass
     * the layout of the field that needs correcting.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(5);
        }
    }

    /**
     * Sends one charge request and shows the outcome. Arguments reach requestEntry in the order
     * user id, carrier, card code, serial. A response with errCode is an error, and its text comes
     * from the shared error table, else errMsg, else the raw code. A response without errCode
     * counts as success.
     */
    private void submitCharge(String id, String card, String code, String serial) {
        this.api = new ApiClient(this);
        Map errorCodes = ApiClient.getErrorMessages();
        Map response = this.api.requestEntry(id, card, code, serial);
        String errorText;
        Log.d("devuser", response.toString());

        if (response.containsKey("errCode")) {
            String errCode = (String) response.get("errCode");
            if (errorCodes.containsKey(errCode)) {
                errorText = (String) errorCodes.get(errCode);
            } else {
                errorText = response.containsKey("errMsg") ? (String) response.get("errMsg") : errCode;
            }

            // Keeps only what follows the first colon; with no colon indexOf gives -1, so the
            // whole text is kept. Example: "X: bad card" becomes " bad card", then "bad card"
            // after the trim below.
            errorText = errorText.substring(errorText.indexOf(':') + 1);
            this.errorText.setVisibility(View.VISIBLE);
            this.errorText.setText("Lỗi nạp thẻ: " + errorText.trim());
            this.focusView(this.firstInputLayout);
        } else {
            ProgressDialog progressDialog = new ProgressDialog(CardChargeActivity.this);
            progressDialog.setMessage("Nạp thẻ thành công!");
            progressDialog.show();
            // The Handler is bound to the calling thread's looper; the runnable receives the
            // dialog and runs once after 1000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new CardChargeLoginRunnable(this, progressDialog), 1000);
        }
    }

    /**
     * The && stops at the first empty field, so at most one error is set and focus goes to that
     * field. The carrier is read again from the checked radio button, so a change made after
     * onCreate is used. Without a network only a toast appears and nothing is sent.
     */
    final void attemptCharge() {
        if (this.validateFirstInput() && this.validateSecondInput()) {
            String code = this.firstInput.getText().toString();
            String serial = this.secondInput.getText().toString();
            this.carrierName = AppUtils.normalize(((RadioButton) this.findViewById(this.carrierGroup.getCheckedRadioButtonId())).getText().toString());
            if (AppUtils.isNetworkAvailable(this)) {
                this.submitCharge(this.userId, this.carrierName, code, serial);
            } else {
                Toast.makeText(this, "Vui lòng kiểm tra kết nối mạng!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empty or whitespace-only code sets the error and returns false; otherwise any earlier error
     * is cleared.
     */
    final boolean validateFirstInput() {
        boolean valid = true;

        if (this.firstInput.getText().toString().trim().isEmpty()) {
            this.firstInputLayout.setError(this.getString(R.string.err_card_code));
            this.focusView(this.firstInputLayout);
            valid = false;
        } else {
            this.firstInputLayout.setErrorEnabled(false);
        }

        return valid;
    }

    /**
     * Same rule as validateFirstInput, applied to the serial field.
     */
    final boolean validateSecondInput() {
        boolean valid = true;

        if (this.secondInput.getText().toString().trim().isEmpty()) {
            this.secondInputLayout.setError(this.getString(R.string.err_card_serial));
            this.focusView(this.secondInputLayout);
            valid = false;
        } else {
            this.secondInputLayout.setErrorEnabled(false);
        }

        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session is loaded before the layout so userId, balance and phone are known when the
        // texts are built.
        sessionManager = new SessionManager( this );
        sessionData = sessionManager.getSessionData();

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_charge_card);
        this.toolbar = (Toolbar) this.findViewById(R.id.app_bar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle("Nạp thêm tài khoản");
        this.balanceText = (TextView) this.findViewById(R.id.userBalance);
        this.instructionText = (TextView) this.findViewById(R.id.chargeInstruction);

        // User values are read only when a non-null session entry exists; otherwise userId stays
        // null and balance and phone stay empty.
        if (this.sessionData.containsKey("session") && this.sessionData.get("session") != null) {
            if (this.sessionData.containsKey("userid")) {
                this.userId = (String) this.sessionData.get("userid");
            }
            if (this.sessionData.containsKey("money")) {
                this.balance = (String) this.sessionData.get("money");
            }
            if (this.sessionData.containsKey("phone")) {
                this.phone = (String) this.sessionData.get("phone");
            }
        }

        if (this.balance == null || this.balance.isEmpty()) {
            this.balance  = "0";
        }

        String rawBalanceText = "Tài khoản trên Docshare.example của quý vị hiện có: <b>" + this.balance + " đồng</b>. Để nạp thêm tiền, quý vị có thể làm theo 1 trong 2 cách sau:";
        this.balanceText.setText(Html.fromHtml(rawBalanceText));
        String rawInstruction = " - Nếu sử dụng số ĐT <b>$phone</b>, nhắn tin <font color=red>nc nt</font> đến một trong các số <font color=red>8538, 8638, 8738</font> (tương ứng với 5.000, 10.000 hoặc 15.000 đồng).<br><br> - Nếu sử dụng số ĐT khác, nhắn tin <font color=red>nc nt $id</font> cũng đến các số như trên";
        // $phone and $id are plain text markers replaced here; a null userId becomes an empty
        // string, so the second line then shows no id.
        String rawTextInstruction = rawInstruction.replace("$phone", this.phone).replace("$id", this.userId == null ? "" : this.userId);
        this.instructionText.setText(Html.fromHtml(rawTextInstruction));
        this.carrierGroup = (RadioGroup) this.findViewById(R.id.carrierGroup);
        this.firstRadio = (RadioButton) this.findViewById(R.id.radioViettel);
        // Checking the first option guarantees a checked id below; with nothing checked
        // getCheckedRadioButtonId returns -1 and findViewById would give null.
        this.firstRadio.setChecked(true);
        this.secondRadio = (RadioButton) this.findViewById(R.id.radioVinaphone);
        this.thirdRadio = (RadioButton) this.findViewById(R.id.radioMobifone);

        RadioButton checkedRadio = (RadioButton) this.findViewById(this.carrierGroup.getCheckedRadioButtonId());
        this.carrierName = checkedRadio.getText().toString();
        this.carrierName = AppUtils.normalize(this.carrierName);
        this.firstInput = (EditText) this.findViewById(R.id.cardCode);
        this.secondInput = (EditText) this.findViewById(R.id.cardSerial);
        this.errorText = (TextView) this.findViewById(R.id.chargeError);
        this.firstInputLayout = (TextInputLayout) this.findViewById(R.id.layout_card_code);
        this.secondInputLayout = (TextInputLayout) this.findViewById(R.id.layout_card_serial);
        this.firstInput.addTextChangedListener(new InputTextWatcher(this, this.firstInput));
        this.secondInput.addTextChangedListener(new InputTextWatcher(this, this.secondInput));
        this.chargeButton = (Button) this.findViewById(R.id.sendCard);
        this.chargeButton.setOnClickListener(new CardChargeSubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the logout item gets a listener; returning true lets the menu be shown.
        this.getMenuInflater().inflate(R.menu.menu_profile, menu);
        MenuItem out = menu.findItem(R.id.profile_logout);
        out.setOnMenuItemClickListener(new CardChargeCloseMenuListener(this));
        return true;
    }
}
