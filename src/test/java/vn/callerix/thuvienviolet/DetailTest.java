/*
 * Drives the two lecture detail screens and the full-screen slide viewer through Robolectric
 * against a backend that is reset before every test. It checks file details, slide paging, comment
 * paging, posting and deleting comments, and the links to member info. Each screen is opened with
 * Screens.open, which sets up the activity and waits for background loads. Navigation is followed
 * by reading the next started intent. Posting or deleting a comment finishes the screen and starts
 * it again, so reopened checks that finish and opens the restarted intent to read the reloaded
 * counts. The login helper writes into MainActivity.sessionManager, the session store of the home
 * screen that reset opens.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.callerix.api.ApiClient;
import vn.callerix.model.Token;

/** A lecture's detail (DetailActivity, DetailLessonUserActivity), its slides full screen and its comments. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Common prefix of the lecture's slide image URLs; the tests append a page number and an
     * extension, such as 1.JPG for the first slide or 99.JPG for the page that
     * htmlReplyShowsNoImageFound requests.
     */
    static final String SLIDES = "http://slides.lessons.example/preview/1001/Slide";

    @Before
    public void reset() {
        // Puts the backend back to its seed data, so comments posted or deleted in one test don't
        // change another test's counts.
        Screens.resetBackend();
        // Opens the home screen, whose activity holds the session store that login writes to.
        Screens.home();
    }

    /** Opens the lecture's detail as the app's lecture lists do (extras id as int, name). */
    private static DetailActivity detail(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        i.putExtra("id", id);
        // The name extra becomes "Bài " plus the id; the full-screen test later expects exactly
        // "Bài 1001" as its toolbar title.
        i.putExtra("name", "Bài " + id);
        // Screens.open sets the activity up and then lets background loads and posted tasks run
        // for 1.5 s before returning.
        return Screens.open(DetailActivity.class, i);
    }

    /** Opens a downloaded lecture's detail as the download lists do (extra id as String). */
    private static DetailLessonUserActivity userDetail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailLessonUserActivity.class);
        i.putExtra("id", id);
        i.putExtra("name", "Bài " + id);
        return Screens.open(DetailLessonUserActivity.class, i);
    }

    /** Logs in through ApiClient and stores the session as LoginActivity does. */
    private static void login(String user) {
        // Logs in against the backend with the fixed password and reads the reply's fields by key;
        // a key that the reply lacks gives null for that field.
        HashMap<String, String> r = new ApiClient(RuntimeEnvironment.getApplication()).login(user, "123456");
        // The arguments follow LoginActivity's order, with the password passed again as the fifth
        // argument.
        MainActivity.sessionManager.createLoginSession(r.get("id"), r.get("username"), r.get("fullname"), r.get("session"),
                "123456", r.get("email"), r.get("score"), r.get("money"), r.get("avatar"), r.get("phone"), r.get("gender"),
                r.get("province"), r.get("school"));
    }

    /** Reopens the screen the app restarted (comment posted or deleted). */
    private static <T extends Activity> T reopened(Activity old, Class<T> type) {
        // Posting or deleting a comment must finish the old screen; the assertion fails if it
        // stayed open.
        assertTrue(old.isFinishing());
        Intent next = Screens.nextStarted();
        // The restarted intent must target the same screen type, so a wrong restart fails here
        // rather than in the later count checks.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Opening the intent the app sent keeps its extras, so the new screen loads the same
        // lecture.
        return Screens.open(type, next);
    }

    /** The comment rows as laid out on screen. */
    private static List<View> rows(Activity a, int listId) {
        View root = a.getWindow().getDecorView();
        // A RecyclerView adds its row views only during layout, so the whole window is first
        // measured and laid out at 480 by 800; only rows that fit that height become children.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        RecyclerView rv = a.findViewById(listId);
        List<View> l = new ArrayList<>();
        // Collects the laid-out child views, not the adapter's items, so the count is of rows on
        // screen.
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String counter(Activity a, int id) {
        // Searches from the decor view, so views outside the content area are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String dialogText() {
        // Reads the most recently created dialog and fails unless it is still showing, so a
        // dismissed dialog from an earlier step is not read by mistake.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return Screens.texts(d.getWindow().getDecorView());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps the toolbar's navigation (back) icon. */
    private static void back(Activity a, int toolbarId) {
        Toolbar bar = a.findViewById(toolbarId);
        // The navigation icon is an ImageButton child of the toolbar; every ImageButton child gets
        // clicked, so any other image button directly in the toolbar would be clicked as well.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
    }

    /**
     * Takes BUTTON_POSITIVE or BUTTON_NEGATIVE and clicks it on the latest dialog, which must be a
     * support AlertDialog or the cast fails.
     */
    private static void button(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs the main looper's queued work, so the click's effects, such as a dismissal or a
        // started screen, are visible to the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void lectureDetailShowsFileAndPagesSlides() {
        DetailActivity a = detail(1001);
        String t = Screens.texts(a.getWindow().getDecorView());
        // The file's info lines must appear as consecutive shown texts in this order; on failure,
        // the whole collected text is the message.
        assertTrue(t, t.contains("Nguồn: Tự soạn\nPhạm Minh Tuấn\nNgày gửi: 01-01-2015\nDung lượng: 592.7 KB\nSố lượt tải: 37\nSố lượt thích: 13"));
        // The counter numbers slides from one, while the pager's current item counts from zero, as
        // checked after firstSlideBtn.
        assertEquals("1/10", counter(a, R.id.pageCounter));
        assertEquals(10, a.imagePager.getAdapter().getCount());
        // The first slide's URL ends in 1.JPG, so the slide files are numbered from one.
        assertEquals(SLIDES + "1.JPG", ((Token) a.slides.get(0)).getImageUrl());
        click(a, R.id.nextSlideBtn);
        assertEquals("2/10", counter(a, R.id.pageCounter));
        click(a, R.id.lastSlideBtn);
        assertEquals("10/10", counter(a, R.id.pageCounter));
        click(a, R.id.previousSlideBtn);
        assertEquals("9/10", counter(a, R.id.pageCounter));
        click(a, R.id.firstSlideBtn);
        assertEquals("1/10", counter(a, R.id.pageCounter));
        assertEquals(0, a.imagePager.getCurrentItem());
        // Waits for the slide image to load before checking that the first page's ImageView has a
        // drawable.
        Screens.settle(1000);
        android.widget.ImageView img = a.imagePager.getChildAt(0).findViewById(R.id.image);
        assertNotNull(img.getDrawable());
        back(a, R.id.app_bar);
        assertTrue(a.isFinishing());
    }

    /** Opened again, with its slides in the image cache, the lecture lays out its slide and five comment rows by itself. */
    @Test
    public void lectureOpenedAgainLaysOutSlideAndComments() {
        // Opening and finishing once loads the slides, so they sit in the image cache for the
        // second open.
        detail(1001).finish();
        DetailActivity again = detail(1001);
        View page = again.imagePager.getChildAt(0);
        assertTrue(page.getHeight() > 0);
        // The pager's height must equal its first page's height, so the pager is sized to the
        // slide it shows.
        assertEquals(page.getHeight(), again.findViewById(R.id.slidePager).getHeight());
        // Counts the children without the rows helper's forced layout, so the five rows must come
        // from the screen's own layout pass.
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.commentsList)).getChildCount());
    }

    @Test
    public void downloadedLectureDetailShowsFileAndPagesSlides() {
        DetailLessonUserActivity a = userDetail("1002");
        String t = Screens.texts(a.getWindow().getDecorView());
        assertTrue(t, t.contains("Nguồn: Sưu tầm\nLê Thu Hà\nNgày gửi: 06-02-2015\nDung lượng: 600.4 KB\nSố lượt tải: 74\nSố lượt thích: 26"));
        // The downloaded-lecture screen uses its own view ids for the same counter and paging
        // buttons.
        assertEquals("1/7", counter(a, R.id.txtCurrent));
        assertEquals(7, a.viewPager.getAdapter().getCount());
        click(a, R.id.next);
        assertEquals("2/7", counter(a, R.id.txtCurrent));
        click(a, R.id.last);
        assertEquals("7/7", counter(a, R.id.txtCurrent));
        click(a, R.id.previous);
        assertEquals("6/7", counter(a, R.id.txtCurrent));
        click(a, R.id.first);
        assertEquals("1/7", counter(a, R.id.txtCurrent));
        // The String id extra "1002" must be stored as the int field fileId, with the file name
        // kept separately.
        assertEquals(1002, a.fileId);
        assertEquals("toan1_02.ppt", a.fileNames);
    }

    @Test
    public void slidesFullScreenFromBothDetailScreens() {
        DetailActivity d = detail(1001);
        click(d, R.id.fullScreenBtn);
        Intent i = Screens.nextStarted();
        // A portrait detail screen sends isRotation 0; the default of -1 would show that the extra
        // is missing.
        assertEquals(0, i.getIntExtra("isRotation", -1));
        FullActivity f = Screens.open(FullActivity.class, i);
        assertEquals("Bài 1001", ((Toolbar) f.findViewById(R.id.toolbar)).getTitle());
        Bitmap first = f.pageBitmap;
        // The decoded page bitmap is expected to be 320 pixels wide, from both detail screens.
        assertEquals(320, first.getWidth());
        click(f, R.id.btnNext);
        // initialIndex is the zero-based index of the slide shown; Next moves it from 0 to 1.
        assertEquals(1, f.initialIndex);
        // A pixel near the corner differs between slides one and two, which shows that a new
        // bitmap was decoded.
        assertNotEquals(first.getPixel(5, 5), f.pageBitmap.getPixel(5, 5));
        click(f, R.id.btnPrevious);
        // Two Previous taps from index 1 end at 0, not -1, so Previous stops at the first slide.
        click(f, R.id.btnPrevious);
        assertEquals(0, f.initialIndex);
        assertEquals(first.getPixel(5, 5), f.pageBitmap.getPixel(5, 5));
        back(f, R.id.toolbar);
        assertTrue(f.isFinishing());

        // Switches the device to landscape before opening the downloaded lecture, which then sends
        // isRotation 1; FullActivity must then request landscape orientation.
        RuntimeEnvironment.setQualifiers("+land");
        DetailLessonUserActivity u = userDetail("1002");
        click(u, R.id.btnFullPortrait);
        i = Screens.nextStarted();
        assertEquals(1, i.getIntExtra("isRotation", -1));
        f = Screens.open(FullActivity.class, i);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, f.getRequestedOrientation());
        // Lecture 1002 has seven slide URLs, matching the 1/7 counter of its detail screen.
        assertEquals(7, f.imageUrls.size());
        assertEquals(320, f.pageBitmap.getWidth());
        click(f, R.id.btnNext);
        assertEquals(1, f.initialIndex);
    }

    /** A slide the server answers with an html page shows the app's no_image_found.jpg. */
    @Test
    public void htmlReplyShowsNoImageFound() throws Exception {
        // A one-slide list pointing at page 99, which the backend answers with an html page
        // instead of an image.
        Token missing = new Token();
        missing.setPath(SLIDES + "99.JPG");
        ArrayList<Token> urls = new ArrayList<>();
        urls.add(missing);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FullActivity.class);
        // Passes the extras as the detail screens send them: the Token list under imgUrls, the
        // name, and isRotation 0.
        i.putExtra("imgUrls", urls);
        i.putExtra("name", "Bài 1001");
        i.putExtra("isRotation", 0);
        FullActivity f = Screens.open(FullActivity.class, i);
        // Decodes the bundled asset separately and compares only sizes, because the shown bitmap
        // is its own decode and can't be matched by identity.
        Bitmap asset = BitmapFactory.decodeStream(f.getAssets().open("no_image_found.jpg"));
        assertEquals(asset.getWidth(), f.pageBitmap.getWidth());
        assertEquals(asset.getHeight(), f.pageBitmap.getHeight());
    }

    @Test
    public void commentsFirstPageThenLoadMoreUntilAll() {
        DetailActivity a = detail(1001);
        // The heading shows the total of seven comments, although only five rows load at first.
        assertEquals("Bình luận (7)", counter(a, R.id.commentsHead));
        List<View> rows = rows(a, R.id.commentsList);
        // The first page holds five comments, newest first: the first row is dated 05-06-2015, and
        // the last one loaded later is dated 01-06-2015.
        assertEquals(5, rows.size());
        assertEquals("Nguyễn Văn An", text(rows.get(0), R.id.authorTxt));
        assertEquals("05-06-2015", text(rows.get(0), R.id.dateTxt));
        assertEquals("Đã dùng để dạy lớp 1A, học sinh rất thích.", text(rows.get(0), R.id.contentTxt));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nextPage).getVisibility());
        // One more page brings the remaining two (5 + 2 = 7); then nextPage is hidden because
        // every comment is listed.
        click(a, R.id.nextPage);
        rows = rows(a, R.id.commentsList);
        assertEquals(7, rows.size());
        assertEquals("Bài giảng rất hay, cảm ơn cô!", text(rows.get(6), R.id.contentTxt));
        assertEquals("01-06-2015", text(rows.get(6), R.id.dateTxt));
        assertEquals(View.GONE, a.findViewById(R.id.nextPage).getVisibility());

        // The downloaded-lecture screen pages the same lecture's comments with its own list and
        // button ids.
        DetailLessonUserActivity u = userDetail("1001");
        assertEquals(5, rows(u, R.id.comment_view).size());
        click(u, R.id.btnMore);
        assertEquals(7, rows(u, R.id.comment_view).size());
        assertEquals(View.GONE, u.findViewById(R.id.btnMore).getVisibility());
    }

    @Test
    public void postedCommentIsStoredAndShownAfterReload() {
        // Sending a comment needs a stored session.
        login("demo");
        DetailActivity a = detail(1002);
        ((TextView) a.findViewById(R.id.commentText)).setText("Bài giảng rất bổ ích");
        click(a, R.id.sendCommentBtn);
        // A successful send restarts the screen, so the new comment is read from the reloaded
        // list.
        a = reopened(a, DetailActivity.class);
        // Lecture 1002 started with one comment, so the count reads two, and the posted comment is
        // listed first.
        assertEquals("Bình luận (2)", counter(a, R.id.commentsHead));
        View row = rows(a, R.id.commentsList).get(0);
        assertEquals("Nguyễn Văn An", text(row, R.id.authorTxt));
        assertEquals("Bài giảng rất bổ ích", text(row, R.id.contentTxt));

        // Posts to the same lecture from the other screen with no reset in between, which raises
        // the count to three.
        DetailLessonUserActivity u = userDetail("1002");
        ((TextView) u.findViewById(R.id.edit_comment)).setText("Đã tải về, cảm ơn");
        click(u, R.id.btnComment);
        u = reopened(u, DetailLessonUserActivity.class);
        assertEquals("Bình luận (3)", counter(u, R.id.txtComment));
        assertEquals("Đã tải về, cảm ơn", text(rows(u, R.id.comment_view).get(0), R.id.contentTxt));
    }

    /** Without a session the login dialog opens; an empty comment and an error node show their messages. */
    @Test
    public void commentRefusedWithoutSessionEmptyOrOnErrorNode() {
        DetailActivity a = detail(1002);
        ((TextView) a.findViewById(R.id.commentText)).setText("Hay");
        click(a, R.id.sendCommentBtn);
        // Without a session, sending opens a dialog asking the user to log in; its positive button
        // must start LoginActivity.
        assertTrue(dialogText().contains("Quý vị cần đăng nhập để thực hiện công việc này!"));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // After logging in, the same screen instance, without reopening, passes the session check
        // on the next send.
        login("demo");
        ((TextView) a.findViewById(R.id.commentText)).setText("");
        click(a, R.id.sendCommentBtn);
        // An empty field and a field of only spaces give two different messages, so the two cases
        // are refused separately.
        assertTrue(dialogText().contains("Ý kiến không được để trống"));
        ((TextView) a.findViewById(R.id.commentText)).setText("   ");
        click(a, R.id.sendCommentBtn);
        assertTrue(dialogText().contains("Nội dung bình luận không được để trống"));
        // Neither refusal finishes or restarts the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void ownCommentDeletedAfterConfirmKeptOnCancel() {
        login("demo");
        DetailActivity a = detail(1001);
        List<View> rows = rows(a, R.id.commentsList);
        // A row's delete button is visible only when its author is the logged-in member, judged
        // here by the author name; the failure message is the row's author.
        for (View r : rows)
            assertEquals(text(r, R.id.authorTxt), text(r, R.id.authorTxt).equals("Nguyễn Văn An") ? View.VISIBLE : View.GONE,
                    r.findViewById(R.id.deleteBtn).getVisibility());
        // The fifth row is the logged-in member's own comment.
        View own = rows.get(4);
        assertEquals("Cho em xin file gốc với ạ.", text(own, R.id.contentTxt));
        own.findViewById(R.id.deleteBtn).performClick();
        assertTrue(dialogText().contains("Quý vị có chắc chắn muốn xóa?"));
        // Cancel must close the dialog and keep the screen, so nothing is deleted.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        own.findViewById(R.id.deleteBtn).performClick();
        // Confirming deletes the comment and restarts the screen; the count drops from seven to
        // six and the comment's text is gone.
        button(DialogInterface.BUTTON_POSITIVE);
        a = reopened(a, DetailActivity.class);
        assertEquals("Bình luận (6)", counter(a, R.id.commentsHead));
        assertFalse(Screens.texts(a.getWindow().getDecorView()).contains("Cho em xin file gốc với ạ."));
    }

    @Test
    public void authorsOpenMemberInfo() {
        DetailActivity a = detail(1001);
        // The file's author link starts member info with that author's int id.
        click(a, R.id.fileAuthorDisplay);
        assertEquals(58, Screens.nextStarted().getIntExtra("authorId", 0));
        // Comment authors open member info too, and the row decides the id: the second row's
        // author is the file author, 58, and the first row's author is 55.
        rows(a, R.id.commentsList).get(1).findViewById(R.id.authorTxt).performClick();
        Intent i = Screens.nextStarted();
        assertEquals(MemberInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(58, i.getIntExtra("authorId", 0));
        rows(a, R.id.commentsList).get(0).findViewById(R.id.authorTxt).performClick();
        assertEquals(55, Screens.nextStarted().getIntExtra("authorId", 0));

        DetailLessonUserActivity u = userDetail("1002");
        // The downloaded screen's author link sends the id of lecture 1002's author.
        click(u, R.id.authorFile);
        i = Screens.nextStarted();
        assertEquals(MemberInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(57, i.getIntExtra("authorId", 0));
    }
}
