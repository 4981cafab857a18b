/*
 * Robolectric tests that drive the download and document-manager screens from start to finish.
 * Before each test the backend is reset and external storage is marked mounted. A test logs a user
 * in through ApiClient and SessionManager, opens screens from intents and taps their views. It
 * then waits with Screens.settle and checks toasts, notifications, started intents and files under
 * the violet/vn folder. The private helpers chain together: loggedIn returns the home screen,
 * drawer and listFiles walk to a file list, download and choose drive the storage dialog, and menu
 * and confirm drive row popups.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.callerix.api.ApiClient;
import vn.callerix.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Folder where downloads are expected and where put writes files; tests that refuse a download
     * check that it is missing or empty.
     */
    private File folder;

    @Before
    public void reset() {
        // Resetting the backend first gives every test the same login and download answers,
        // whatever the earlier tests did.
        Screens.resetBackend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Built after the storage state is set, from the external storage root that the document
        // manager also reports as the phone's memory.
        folder = new File(Environment.getExternalStorageDirectory(), "violet/vn");
    }

    /** Download from a lecture's screen into the phone's memory; the document manager lists the file. */
    @Test
    public void lectureDownloadIsSavedAndListed() throws Exception {
        MainActivity main = loggedIn("demo");
        DetailActivity detail = Screens.open(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra("id", 1001).putExtra("name", "Toán 1"));
        assertEquals("File downloaded", download(detail, R.id.downloadFileBtn, R.id.folderGroup));
        assertEquals(100, detail.progressDialog.getProgress());
        // The saved name is checked exactly, and the content must name entry 1001, so a file from
        // another entry would fail.
        File file = new File(folder, "Toan_1_Cac_so_1_2_3.ppt");
        assertTrue(read(file).startsWith("Stand-in lecture file 1001"));
        // Reaches the list through the drawer and document manager, as a user would, rather than
        // by opening ListFileActivity directly.
        assertTrue(Screens.texts(listFiles(main).getWindow().getDecorView()).contains(file.getName()));
    }

    /** The same from a lesson's screen (its own dialog, task and folder rule). */
    @Test
    public void lessonDownloadIsSavedAndListed() throws Exception {
        MainActivity main = loggedIn("demo");
        // The lesson screen is given its id as a String, while the lecture screen above gets an
        // int.
        DetailLessonUserActivity detail = Screens.open(DetailLessonUserActivity.class,
                new Intent(main, DetailLessonUserActivity.class).putExtra("id", "1002").putExtra("name", "Toán 1"));
        assertEquals("File downloaded", download(detail, R.id.download, R.id.radio_group));
        assertEquals(100, detail.progressDialog.getProgress());
        File file = new File(folder, "Toan_1_Cac_so_1_2_3_4_5.ppt");
        assertTrue(read(file).startsWith("Stand-in lecture file 1002"));
        assertTrue(Screens.texts(listFiles(main).getWindow().getDecorView()).contains(file.getName()));
    }

    /** Without a session both screens ask to log in, and the dialog's button opens the login screen. */
    @Test
    public void downloadWithoutSessionAsksToLogin() {
        // No session exists here, because reset cleared the backend and no login was made.
        MainActivity main = Screens.home();
        DetailActivity detail = Screens.open(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra("id", 1001).putExtra("name", "Toán 1"));
        detail.findViewById(R.id.downloadFileBtn).performClick();
        assertLoginAsked();
        DetailLessonUserActivity lesson = Screens.open(DetailLessonUserActivity.class,
                new Intent(main, DetailLessonUserActivity.class).putExtra("id", "1002").putExtra("name", "Toán 1"));
        lesson.findViewById(R.id.download).performClick();
        // The same check runs for the second screen, so both entry points must ask for a login.
        assertLoginAsked();
    }

    /** An account not yet activated is refused before any download. */
    @Test
    public void unactivatedAccountIsRefused() {
        MainActivity main = loggedIn("newbie");
        DetailActivity detail = Screens.open(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra("id", 1001).putExtra("name", "Toán 1"));
        detail.findViewById(R.id.downloadFileBtn).performClick();
        // Gives the toast time to appear before its text is read.
        Screens.settle(300);
        assertEquals("Tài khoản chưa được xác nhận nên chưa thể tải bài giảng!", ShadowToast.getTextOfLatestToast());
        // Passes when the folder is absent or has no entries, so no download began.
        assertFalse(folder.exists() && folder.list().length > 0);
    }

    /** A download the server answers with anything but the redirect to the file is told as an error on both screens and in their notifications. */
    @Test
    public void refusedDownloadIsAnError() {
        MainActivity main = loggedIn("demo");
        DetailActivity detail = Screens.open(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra("id", 1999).putExtra("name", "Bài đã xóa"));
        // Entry 1999 is answered with a plain HTTP 200; the lecture screen reports it in
        // Vietnamese and the lesson screen in English.
        assertEquals("Lỗi tải về: HTTP 200", download(detail, R.id.downloadFileBtn, R.id.folderGroup));
        // The notification is looked up by the screen's entryId, which must match the id the
        // download task notified under.
        assertEquals("Lỗi tải về: HTTP 200", notified(detail.entryId));
        DetailLessonUserActivity lesson = Screens.open(DetailLessonUserActivity.class,
                new Intent(main, DetailLessonUserActivity.class).putExtra("id", "1999").putExtra("name", "Bài đã xóa"));
        assertEquals("Download error: HTTP 200", download(lesson, R.id.download, R.id.radio_group));
        assertEquals("Download error: HTTP 200", notified(lesson.fileId));
        assertFalse(folder.exists() && folder.list().length > 0);
    }

    /** The drawer opens the document manager; a storage place opens its file list. */
    @Test
    public void documentManagerOpensAPlace() {
        MainActivity main = loggedIn("demo");
        DocumentManagerActivity manager = Screens.open(DocumentManagerActivity.class, drawer(main, R.id.listfile));
        String texts = Screens.texts(manager.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Bộ nhớ máy") && texts.contains("Thẻ nhớ SD"));
        ((RecyclerView) manager.findViewById(2131361966)).getChildAt(0).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(ListFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bộ nhớ máy", next.getStringExtra("pathName"));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), next.getStringExtra("path"));
    }

    /** A downloaded file is opened with a viewer, then deleted after confirming. */
    @Test
    public void downloadedFileOpensAndDeletes() throws Exception {
        File file = put("bai_giang.ppt");
        File pdf = put("de_thi.pdf");
        MainActivity main = loggedIn("demo");
        RecyclerView list = (RecyclerView) listFiles(main).findViewById(R.id.folder_list);
        assertEquals(2, list.getChildCount());
        // Row order is not assumed, so the row whose name matches the ppt is found; with two rows,
        // 1 - row is then the pdf.
        int row = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.file_name)).getText().toString().equals(file.getName()) ? 0 : 1;
        list.getChildAt(row).performClick();
        Intent view = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer intent carries the file's absolute path, so the list must build its URI from
        // the real file.
        assertEquals(file.getAbsolutePath(), view.getData().getPath());
        assertEquals("application/vnd.ms-powerpoint", view.getType());
        // the menu's "Mở" opens a file with the viewer for its own type
        menu(list, 1 - row, "Mở");
        assertEquals("application/pdf", Screens.nextStarted().getType());
        // the row left after a deletion is deleted in turn, though it was bound below the first
        menu(list, 0, "Xóa");
        confirm();
        menu(list, 0, "Xóa");
        confirm();
        assertFalse(file.exists() || pdf.exists());
        // After two deletions the list must hold no rows, not merely have two missing files.
        assertEquals(0, list.getChildCount());
    }

    /** An archive offers extraction (handed to an app for its type); a folder is deleted with its content. */
    @Test
    public void archiveExtractsAndFolderDeletes() throws Exception {
        File zip = put("bai.zip");
        // put creates the giaoan subfolder, which shows as a folder row in the list.
        File inner = put("giaoan/bai1.ppt");
        MainActivity main = loggedIn("demo");
        RecyclerView list = (RecyclerView) listFiles(main).findViewById(R.id.folder_list);
        // Assumes the zip is bound at row 0 and the folder at row 1.
        menu(list, 0, "Giải nén");
        Intent extract = Screens.nextStarted();
        assertEquals(zip.getAbsolutePath(), extract.getData().getPath());
        assertEquals("application/zip", extract.getType());
        menu(list, 1, "Xóa");
        confirm();
        // The folder is gone only if deletion removed its content too; the zip left in place shows
        // that only the chosen row was deleted.
        assertFalse(inner.getParentFile().exists());
        assertTrue(zip.exists());
    }

    private static MainActivity loggedIn(String user) {
        // Logs in with the fixed password "123456" and copies each returned field into the
        // session, as the real login flow would.
        Map<String, String> u = new ApiClient(RuntimeEnvironment.getApplication()).login(user, "123456");
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(u.get("id"), user, u.get("fullname"),
                u.get("session"), "123456", u.get("email"), u.get("score"), u.get("money"), u.get("avatar"), u.get("phone"),
                u.get("gender"), u.get("province"), u.get("school"));
        // Opening home after the session is stored makes the screens see a logged-in user.
        return Screens.home();
    }

    private static Intent drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Returns the intent the menu action started, without starting it; callers open it with
        // Screens.open.
        return Screens.nextStarted();
    }

    /** Drawer, document manager, the phone's memory: its file list. */
    private static ListFileActivity listFiles(MainActivity main) {
        DocumentManagerActivity manager = Screens.open(DocumentManagerActivity.class, drawer(main, R.id.listfile));
        ((RecyclerView) manager.findViewById(2131361966)).getChildAt(0).performClick();
        return Screens.open(ListFileActivity.class, Screens.nextStarted());
    }

    /** Taps the screen's download button, picks the phone's memory and waits: the toast that ends it. */
    private static String download(android.app.Activity screen, int button, int group) {
        screen.findViewById(button).performClick();
        choose(group, "Bộ nhớ máy");
        // 2500 ms gives the download task time to finish and show its closing toast; a shorter
        // wait would return an earlier toast.
        Screens.settle(2500);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text that the download's notification shows now. */
    private static String notified(int id) {
        android.app.NotificationManager nm = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // String.valueOf turns a notification with no text into the string "null" instead of
        // passing null on.
        return String.valueOf(org.robolectric.Shadows.shadowOf(nm).getNotification(id).extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }

    private static void choose(int group, String place) {
        // Waits for the storage dialog to be shown before it is searched.
        Screens.settle(300);
        RadioGroup radios = (RadioGroup) ShadowDialog.getLatestDialog().findViewById(group);
        // Clicks every radio button whose text equals place; if none match, nothing is chosen and
        // the download step waits without a pick.
        for (int i = 0; i < radios.getChildCount(); i++)
            if (((RadioButton) radios.getChildAt(i)).getText().toString().equals(place)) radios.getChildAt(i).performClick();
    }

    private static void assertLoginAsked() {
        Screens.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("Quý vị cần đăng nhập để thực hiện công việc này!"));
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        // The login screen is checked only as a started intent, not opened.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** Taps a row's menu icon, then the popup's item with that title. */
    private static void menu(RecyclerView list, int row, String title) {
        list.getChildAt(row).findViewById(R.id.show_menu_icon).performClick();
        Screens.settle(300);
        // The popup's content is read as a ListView whose items' toString values are the menu
        // titles.
        ListView items = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListAdapter adapter = items.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i).toString().equals(title)) items.performItemClick(null, i, 0);
        // Waits so that the action and any dialog it opens have appeared before the caller goes
        // on.
        Screens.settle(300);
    }

    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
    }

    private File put(String name) throws Exception {
        File f = new File(folder, name);
        // mkdirs also creates folder itself and any subfolder in name, such as giaoan.
        f.getParentFile().mkdirs();
        // Fixed UTF-8 bytes; the tests only need the file to exist with some content.
        Files.write(f.toPath(), "stand-in".getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws Exception {
        // Decodes as UTF-8, matching how put writes files.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
