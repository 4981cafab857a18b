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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import vn.callerix.api.ApiClient;
import vn.callerix.model.Token;

/** A lecture's detail (DetailActivity, DetailLessonUserActivity), its slides full screen and its comments. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    static final String SLIDES = "http://slides.lessons.example/preview/1001/Slide";

    @Before
    public void reset() {
        Screens.resetBackend();
        Screens.home();
    }

    /** Opens the lecture's detail as the app's lecture lists do (extras id as int, name). */
    private static DetailActivity detail(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("name", "Bài " + id);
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
        HashMap<String, String> r = new ApiClient(RuntimeEnvironment.getApplication()).login(user, "123456");
        MainActivity.sessionManager.createLoginSession(r.get("id"), r.get("username"), r.get("fullname"), r.get("session"),
                "123456", r.get("email"), r.get("score"), r.get("money"), r.get("avatar"), r.get("phone"), r.get("gender"),
                r.get("province"), r.get("school"));
    }

    /** Reopens the screen the app restarted (comment posted or deleted). */
    private static <T extends Activity> T reopened(Activity old, Class<T> type) {
        assertTrue(old.isFinishing());
        Intent next = Screens.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screens.open(type, next);
    }

    /** The comment rows as laid out on screen. */
    private static List<View> rows(Activity a, int listId) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        RecyclerView rv = a.findViewById(listId);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String counter(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return Screens.texts(d.getWindow().getDecorView());
    }

    @Test
    public void lectureDetailShowsFileAndPagesSlides() {
        DetailActivity a = detail(1001);
        String t = Screens.texts(a.getWindow().getDecorView());
        System.out.println(t);
        assertTrue(t, t.contains("Nguồn: Tự soạn\nPhạm Minh Tuấn\nNgày gửi: 01-01-2015\nDung lượng: 592.7 KB\nSố lượt tải: 37\nSố lượt thích: 13"));
        assertEquals("1/10", counter(a, R.id.pageCounter));
        assertEquals(SLIDES + "1.JPG", ((Token) a.slides.get(0)).getImageUrl());
        a.findViewById(R.id.nextSlideBtn).performClick();
        assertEquals("2/10", counter(a, R.id.pageCounter));
        a.findViewById(R.id.lastSlideBtn).performClick();
        assertEquals("10/10", counter(a, R.id.pageCounter));
        a.findViewById(R.id.previousSlideBtn).performClick();
        assertEquals("9/10", counter(a, R.id.pageCounter));
        a.findViewById(R.id.firstSlideBtn).performClick();
        assertEquals("1/10", counter(a, R.id.pageCounter));
        Screens.settle(1500);
        android.widget.ImageView img = a.imagePager.getChildAt(0).findViewById(R.id.image);
        System.out.println("drawable " + img.getDrawable());
    }
}
