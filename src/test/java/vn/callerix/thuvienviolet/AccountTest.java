/*
 * Robolectric tests drive the account screens through their real views: login, activation,
 * registration, profile view and refresh, profile update, card top-up, logout and the double-back
 * exit. After each action they check the stored session through SessionManager and the server's
 * copy through a fresh ApiClient login. The backend is reset before every test, so accounts
 * created or changed in one test never reach another. Each started screen is read back from
 * Screens.nextStarted and opened explicitly, so a test moves to the next screen only when it asks
 * to.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.callerix.api.ApiClient;
import vn.callerix.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void reset() {
        // Tests register accounts, change passwords and edit profiles, so the seeded accounts must
        // be restored before each test for fixed ids and values to hold.
        Screens.resetBackend();
    }

    // ---- log in ----

    @Test
    public void loginFromDrawerStoresSessionAndShowsMemberDrawer() {
        // fromDrawer taps the guest drawer's login item and asserts that the Intent it starts
        // targets LoginActivity before the test opens it.
        LoginActivity login = Screens.open(LoginActivity.class, fromDrawer(Screens.home(), R.id.login, LoginActivity.class));
        MainActivity main = signInThrough(login, "demo", "123456");
        // The reset backend gives the demo account the id 55; the stored session must carry it
        // together with a non-null session token.
        assertEquals("55", session().get("userid"));
        assertNotNull(session().get("session"));
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        // Once signed in, the drawer hides the login item and shows every member item.
        assertFalse(nav.getMenu().findItem(R.id.login).isVisible());
        for (int id : new int[]{R.id.myaccount, R.id.listpost, R.id.listdown, R.id.listfile, R.id.logout})
            assertTrue(nav.getMenu().findItem(id).isVisible());
        View header = nav.getHeaderView(0);
        assertEquals("Nguyễn Văn An", text(header, R.id.username));
        assertEquals("demo@mail.example", text(header, R.id.email));
        Drawable avatar = ((ImageView) header.findViewById(R.id.avatar)).getDrawable();
        // A resource id of -1 means the avatar drawable was not inflated from a resource. So the
        // placeholder was replaced by a loaded image, and a positive width shows that image has
        // content.
        assertEquals(-1, shadowOf(avatar).getCreatedFromResId()); // the loaded photo, not the placeholder
        assertTrue(avatar.getIntrinsicWidth() > 0);
    }

    @Test
    public void loginErrorsShowOnTheirFields() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Typing a character and then clearing it, as a user would, is what brings up the
        // empty-username error checked next.
        login.username.setText("x");
        login.username.setText("");
        assertEquals("Vui lòng nhập tên đăng nhập", error(login, R.id.username_wrapper));
        login.username.setText("nobody");
        // A non-empty username clears that error as soon as it is typed, before any click.
        assertNull(error(login, R.id.username_wrapper));
        // The login button's id is register_btn. With the password empty it shows the password
        // error and starts nothing.
        click(login, R.id.register_btn);
        assertEquals("Vui lòng nhập mật khẩu", error(login, R.id.password_wrapper));

        login.password.setText("123456");
        click(login, R.id.register_btn);
        // The reply to a login attempt is read only after settling, because the error fields and
        // started screens change once the server answers.
        Screens.settle(1500);
        // An unknown username is reported on the username field, and a wrong password on the
        // password field.
        assertEquals("Tên đăng nhập không tồn tại", error(login, R.id.username_wrapper));
        login.username.setText("demo");
        login.password.setText("654321");
        click(login, R.id.register_btn);
        Screens.settle(1500);
        assertEquals("Mật khẩu không đúng", error(login, R.id.password_wrapper));
        // Both failures must leave no session stored and start no screen.
        assertNull(session().get("session"));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void unactivatedAccountOpensActivationDialogWhoseContinueLinkSignsIn() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.username.setText("newbie");
        login.password.setText("123456");
        click(login, R.id.register_btn);
        Screens.settle(1500);
        // An account that is not yet activated is not signed in by the login itself.
        assertNull(session().get("session"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = find(dialog.getWindow().getDecorView(), WebView.class);
        // The dialog's page is loaded with data that includes the account's email, so the user
        // sees where activation was sent.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("newbie@mail.example"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "continue://");
        assertEquals("56", session().get("userid"));
        assertNotNull(session().get("session"));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    // ---- register ----

    @Test
    public void registerFromDrawerSignsInAndStoresTheForm() {
        RegisterActivity reg = Screens.open(RegisterActivity.class, fromDrawer(Screens.home(), R.id.register, RegisterActivity.class));
        fillRegister(reg, "lanhuong", "Đỗ Lan Hương", "lan@mail.example", "0911222333");
        // The province and school fields have no field reference on the activity, so they are
        // found by their hint text.
        byHint(reg, "Tỉnh / Thành phố").setText("Huế");
        byHint(reg, "Trường").setText("Trường THPT Quốc Học");
        reg.femaleRadio.setChecked(true);
        click(reg, R.id.btn_register);
        Screens.settle(800);
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Đỗ Lan Hương", session().get("fullname"));
        // Logging in again reads the server's copy, which shows that the optional province, school
        // and gender were sent with the form; the reset backend gives the new account the id 59.
        Map<String, String> stored = new ApiClient(RuntimeEnvironment.getApplication()).login("lanhuong", "123456");
        assertEquals("59", stored.get("id"));
        assertEquals("Huế", stored.get("province"));
        assertEquals("Trường THPT Quốc Học", stored.get("school"));
        assertEquals("female", stored.get("gender"));
        // Opening the started home screen shows the new name in the drawer header, read from the
        // session stored on registration.
        MainActivity main = Screens.open(MainActivity.class, next);
        assertEquals("Đỗ Lan Hương", text(((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0), R.id.username));
    }

    @Test
    public void registerChecksTermsAndServerErrorsShowOnTheirFields() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The register link on the login screen starts RegisterActivity.
        click(login, R.id.login_register_text);
        RegisterActivity reg = Screens.open(RegisterActivity.class, Screens.nextStarted());
        reg.usernameInput.setText("x");
        reg.usernameInput.setText("");
        assertEquals("Vui lòng nhập tên đăng nhập", error(reg, R.id.text_input_username));
        // The username is the seeded demo account's, so the form passes local checks only to fail
        // on the server further down.
        fillRegister(reg, "demo", "Người Mới", "moi@mail.example", "0911222333");
        // A confirmation that differs by one digit is caught before the terms box is checked.
        reg.confirmPasswordInput.setText("1234567");
        click(reg, R.id.btn_register);
        assertEquals("Mật khẩu nhập lại không khớp", error(reg, R.id.text_input_confirm_password));
        reg.confirmPasswordInput.setText("123456");
        reg.agreeCheckBox.setChecked(false);
        click(reg, R.id.btn_register);
        // With the passwords matching, an unticked terms box is the next error, shown on its own
        // layout.
        assertEquals("Bạn phải đồng ý với điều khoản đăng ký", error(reg, R.id.text_input_license));

        click(reg, R.id.view_license);
        WebView terms = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // The terms dialog loads its page with a base URL, so it is read through
        // getLastLoadDataWithBaseURL rather than getLastLoadData.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("Các điều khoản đăng ký thành viên"));
        ShadowDialog.getLatestDialog().dismiss();

        reg.agreeCheckBox.setChecked(true);
        click(reg, R.id.btn_register);
        // Only after every local check passes does the taken username come back, on the username
        // field.
        assertEquals("Tên đăng nhập đã có người sử dụng", error(reg, R.id.text_input_username));
        reg.usernameInput.setText("moi");
        // A phone number with dashes is rejected on the phone field.
        reg.phoneInput.setText("091-222-333");
        click(reg, R.id.btn_register);
        assertEquals("Số điện thoại không hợp lệ", error(reg, R.id.text_input_phone));
        // None of the failed attempts starts a screen or stores a session.
        assertNull(Screens.nextStarted());
        assertNull(session().get("session"));
    }

    // ---- profile ----

    @Test
    public void profileShowsSessionRefreshShowsServerDataAndComingSoonButtons() {
        Map<String, String> me = signIn("demo");
        // The session is overwritten with an old name, a male gender and an empty province. This
        // keeps values shown from the session apart from values fetched from the server.
        new SessionManager(RuntimeEnvironment.getApplication()).updateUserDetails(me.get("id"), "Tên cũ", me.get("email"),
                me.get("phone"), "male", "", me.get("school"));
        UserInfoActivity info = Screens.open(UserInfoActivity.class, fromDrawer(Screens.home(), R.id.myaccount, UserInfoActivity.class));
        String shown = Screens.texts(info.getWindow().getDecorView());
        // Every value here comes from the session. The stored male gender is shown as "Nam" and
        // the balance with its currency word.
        for (String s : new String[]{"Tên cũ", "demo@mail.example", "Nam", "120", "50000 đồng", "Trường THCS Cầu Giấy"})
            assertTrue(shown, shown.contains(s));
        // The session's province is empty, so the server's province must not appear before a
        // refresh.
        assertFalse(shown, shown.contains("Hà Nội"));

        // Each of the three buttons only shows a toast; ShadowToast counts every toast shown in
        // the test.
        for (int id : new int[]{R.id.action_id_num, R.id.action_account_del, R.id.action_history}) click(info, id);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Chức năng đang cập nhật", ShadowToast.getTextOfLatestToast());

        ((Toolbar) info.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuUserRefresh, 0);
        // A successful refresh finishes this screen and starts a new profile screen, which is
        // opened next to read the server's values.
        assertTrue(info.isFinishing());
        info = Screens.open(UserInfoActivity.class, Screens.nextStarted());
        shown = Screens.texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Nguyễn Văn An"));
        assertTrue(shown, shown.contains("Hà Nội"));
        assertFalse(shown, shown.contains("Tên cũ"));

        // the password was changed on another device: the refresh's login fails and the stored account stays
        changePasswordElsewhere();
        ((Toolbar) info.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuUserRefresh, 0);
        // When the refresh cannot log in, the screen stays open and the session keeps the account
        // and its token.
        assertFalse(info.isFinishing());
        assertEquals("demo", session().get("username"));
        assertNotNull(session().get("session"));
    }

    // ---- update profile ----

    @Test
    public void updateProfileSavesOnServerAndInSession() {
        signIn("demo");
        // fromProfile opens the profile from the drawer, taps its floating button and asserts that
        // it started UpdateUserActivity.
        UpdateUserActivity upd = Screens.open(UpdateUserActivity.class, fromProfile(R.id.fab, UpdateUserActivity.class));
        // The form is prefilled from the session that signIn stored.
        assertEquals("Nguyễn Văn An", upd.fullNameInput.getText().toString());
        assertTrue(upd.maleButton.isChecked());
        upd.fullNameInput.setText("Nguyễn Văn Anh");
        upd.provinceInput.setText("Hải Dương");
        upd.phoneInput.setText("0912000111");
        click(upd, R.id.save);
        Screens.settle(800);
        // Saving returns to the home screen and writes the new values into the session.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals("Nguyễn Văn Anh", session().get("fullname"));
        assertEquals("Hải Dương", session().get("province"));
        Map<String, String> stored = new ApiClient(RuntimeEnvironment.getApplication()).login("demo", "123456");
        assertEquals("Nguyễn Văn Anh", stored.get("fullname"));
        assertEquals("Hải Dương", stored.get("province"));
        assertEquals("0912000111", stored.get("phone"));
        // The school was not edited, yet the server keeps it, so the update sends the untouched
        // fields as well.
        assertEquals("Trường THCS Cầu Giấy", stored.get("school"));
    }

    @Test
    public void updateProfileErrorsShowOnTheirFields() {
        signIn("demo");
        UpdateUserActivity upd = Screens.open(UpdateUserActivity.class, fromProfile(R.id.fab, UpdateUserActivity.class));
        // A name of only a space counts as missing.
        upd.fullNameInput.setText(" ");
        click(upd, R.id.save);
        assertEquals("Xin hãy nhập đầy đủ họ tên", error(upd, R.id.fullname_layout));
        upd.fullNameInput.setText("Nguyễn Văn Anh");
        // An address like an@mail, with no dot after the @, is rejected on the email field.
        upd.emailInput.setText("an@mail");
        click(upd, R.id.save);
        assertEquals("Email không hợp lệ", error(upd, R.id.email_layout));
        upd.emailInput.setText("an@mail.example");
        upd.phoneInput.setText("091-234-5678");
        click(upd, R.id.save);
        assertEquals("Số điện thoại không hợp lệ", error(upd, R.id.phone_layout));
        // No failed save starts a screen, and the server still holds the original name.
        assertNull(Screens.nextStarted());
        assertEquals("Nguyễn Văn An", new ApiClient(RuntimeEnvironment.getApplication()).login("demo", "123456").get("fullname"));
    }

    // ---- card top-up ----

    @Test
    public void cardTopUpSendsChosenCarrierAndShowsUnpaid() {
        signIn("demo");
        CardChargeActivity card = Screens.open(CardChargeActivity.class, fromProfile(R.id.action_card_charge, CardChargeActivity.class));
        // The balance line is filled from the session's money value that signIn stored.
        assertTrue(text(card.getWindow().getDecorView(), R.id.userBalance).contains("50000 đồng"));
        card.secondRadio.setChecked(true);
        card.firstInput.setText("123456789012");
        card.secondInput.setText("SR0001");
        click(card, R.id.sendCard);
        Screens.settle(300);
        // Choosing the second radio button sends the carrier name vinaphone.
        assertEquals("vinaphone", card.carrierName);
        assertEquals(View.VISIBLE, card.errorText.getVisibility());
        // The message must start with the error prefix followed by a non-space character and end
        // with the unpaid wording. This allows any card detail in between.
        assertTrue(card.errorText.getText().toString(), card.errorText.getText().toString().matches("Lỗi nạp thẻ: \\S.*chưa được thanh toán"));
        assertNull(Screens.nextStarted());
        // An unpaid card leaves the server balance at 50000 and starts no screen.
        assertEquals("50000", new ApiClient(RuntimeEnvironment.getApplication()).login("demo", "123456").get("money"));
    }

    @Test
    public void paidTopUpWhoseLoginFailsKeepsTheAccount() {
        signIn("demo");
        CardChargeActivity card = Screens.open(CardChargeActivity.class, fromProfile(R.id.action_card_charge, CardChargeActivity.class));
        // The request to the backend's /__test path with accept=1 makes it report the card as paid
        // for the rest of this test.
        Screens.backend("/__test/billing?accept=1");
        // With the password changed, the login that follows a paid top-up fails.
        changePasswordElsewhere();
        card.firstInput.setText("123456789012");
        card.secondInput.setText("SR0001");
        click(card, R.id.sendCard);
        Screens.settle(1500);
        // Even so, the app moves on to the profile screen and leaves the stored account in place.
        assertEquals(UserInfoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals("55", session().get("userid"));
        assertEquals("demo", session().get("username"));
    }

    @Test
    public void cardTopUpChecksCodeAndSerial() {
        signIn("demo");
        CardChargeActivity card = Screens.open(CardChargeActivity.class, fromProfile(R.id.action_card_charge, CardChargeActivity.class));
        click(card, R.id.sendCard);
        // An empty card code is reported first; the serial is checked only once a code is present.
        assertEquals("Vui lòng nhập mã thẻ", error(card, R.id.layout_card_code));
        card.firstInput.setText("123");
        assertNull(error(card, R.id.layout_card_code));
        click(card, R.id.sendCard);
        assertEquals("Vui lòng nhập số serial", error(card, R.id.layout_card_serial));
        card.secondInput.setText("S");
        assertNull(error(card, R.id.layout_card_serial));
        card.secondInput.setText("");
        // Clearing the serial again brings its error back, so the check runs on every text change
        // and not only on send.
        assertEquals("Vui lòng nhập số serial", error(card, R.id.layout_card_serial));
        // Field errors never show the separate error line, which is reserved for replies about the
        // card.
        assertEquals(View.GONE, card.errorText.getVisibility());
    }

    // ---- log out ----

    @Test
    public void logoutClearsSessionAndNextStartShowsGuestDrawer() {
        signIn("demo");
        MainActivity main = Screens.home();
        // Logout is not checked against a started screen, so the type is null and fromDrawer skips
        // its class assertion.
        fromDrawer(main, R.id.logout, null);
        assertTrue(main.isFinishing());
        assertNull(session().get("session"));
        // Screens.home() builds a fresh home screen, which reads the now empty session and shows
        // the guest drawer.
        NavigationView nav = (NavigationView) Screens.home().findViewById(R.id.navigation_view);
        assertTrue(nav.getMenu().findItem(R.id.login).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.register).isVisible());
        for (int id : new int[]{R.id.myaccount, R.id.listpost, R.id.listdown, R.id.listfile, R.id.logout})
            assertFalse(nav.getMenu().findItem(id).isVisible());
        // The guest header hides the username view but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, nav.getHeaderView(0).findViewById(R.id.username).getVisibility());
    }

    // ---- back twice ----

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = Screens.home();
        main.onBackPressed();
        // The first back press only warns with a toast and keeps the activity open.
        assertEquals("Nhấn lại lần nữa để thoát ứng dụng !", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAgainAfterTwoSecondsOnlyShowsTheToast() {
        MainActivity main = Screens.home();
        main.onBackPressed();
        // Moving the main looper clock on by 2100 ms takes the second press past the two-second
        // window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The late second press shows the warning again instead of closing, so two toasts were
        // shown.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    // ---- helpers ----

    /** Taps a drawer item on the home screen and returns the screen it starts (checked against type). */
    private static Intent fromDrawer(MainActivity main, int item, Class<?> type) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // The returned Intent may be null when the item starts nothing; callers that pass a type
        // rely on the assertion to catch that.
        Intent next = Screens.nextStarted();
        if (type != null) assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the profile from the drawer and taps one of its buttons. */
    private static Intent fromProfile(int button, Class<?> type) {
        UserInfoActivity info = Screens.open(UserInfoActivity.class, fromDrawer(Screens.home(), R.id.myaccount, UserInfoActivity.class));
        // The tap on the profile button must start exactly the expected screen, which the caller
        // then opens itself.
        click(info, button);
        Intent next = Screens.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static MainActivity signInThrough(LoginActivity login, String user, String pass) {
        login.username.setText(user);
        login.password.setText(pass);
        // The button with id register_btn submits the login form.
        click(login, R.id.register_btn);
        Screens.settle(1500);
        Intent next = Screens.nextStarted();
        // A successful login starts MainActivity; that Intent is opened so the caller gets the
        // signed-in home screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(MainActivity.class, next);
    }

    /** Stores a session for the account as the login screen does, through the app's own classes. */
    private static Map<String, String> signIn(String user) {
        // Every seeded account used here signs in with 123456; the map holds the server's reply
        // fields.
        Map<String, String> r = new ApiClient(RuntimeEnvironment.getApplication()).login(user, "123456");
        // The values are passed in the order createLoginSession takes them, with the password
        // given as the known 123456.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(r.get("id"), r.get("username"), r.get("fullname"),
                r.get("session"), "123456", r.get("email"), r.get("score"), r.get("money"), r.get("avatar"), r.get("phone"),
                r.get("gender"), r.get("province"), r.get("school"));
        return r;
    }

    /** Changes demo's password through the profile update, as another device would; the stored one then fails to log in. */
    private static void changePasswordElsewhere() {
        ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
        Map<String, String> me = api.login("demo", "123456");
        // The call reuses the account's id, session and current password (last argument) and sets
        // 654321. A reply without errCode means the change was accepted.
        assertFalse(api.register(me.get("id"), "demo", "654321", me.get("fullname"), me.get("email"), me.get("gender"),
                me.get("phone"), me.get("school"), me.get("province"), me.get("session"), "123456").containsKey("errCode"));
    }

    /**
     * A valid password, matching confirmation and ticked terms box are filled in, so each test
     * changes only the field it is checking.
     */
    private static void fillRegister(RegisterActivity reg, String user, String name, String email, String phone) {
        reg.usernameInput.setText(user);
        reg.passwordInput.setText("123456");
        reg.confirmPasswordInput.setText("123456");
        reg.fullNameInput.setText(name);
        reg.emailInput.setText(email);
        reg.phoneInput.setText(phone);
        reg.agreeCheckBox.setChecked(true);
    }

    private static Map<String, String> session() {
        // A fresh SessionManager reads whatever is stored at call time; tests compare keys that
        // were never set with assertNull.
        return new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails();
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so the assertion also fails
        // for a view with no listener.
        assertTrue(a.findViewById(id).performClick());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String error(Activity a, int layout) {
        // getError is null when the field has no error, and that null is returned as is so tests
        // can assert a cleared error.
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? null : e.toString();
    }

    /** The form field the user knows by its hint. */
    private static EditText byHint(Activity a, String hint) {
        // Focusable views are walked in forward focus order and the first EditText whose hint
        // matches exactly is returned. String.valueOf makes a missing hint compare as "null"
        // instead of throwing.
        for (View v : a.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD))
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        // Failing loudly here keeps a renamed hint from turning into a NullPointerException later
        // in the test.
        throw new AssertionError("no field " + hint);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the type in child order, or null when
        // none is found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
