package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.File;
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

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Before
    public void reset() {
        Screens.resetBackend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static void login(String user) {
        Map<String, String> u = new ApiClient(RuntimeEnvironment.getApplication()).login(user, "123456");
        new vn.callerix.util.SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(u.get("id"), user, u.get("fullname"), u.get("session"), "123456",
                u.get("email"), u.get("score"), u.get("money"), u.get("avatar"), u.get("phone"), u.get("gender"), u.get("province"), u.get("school"));
    }

    @Test
    public void explore2() throws Exception {
        long t0 = System.currentTimeMillis();
        login("demo");
        MainActivity main = Screens.home();
        System.out.println("t home " + (System.currentTimeMillis() - t0));
        Intent i = new Intent(main, DetailLessonUserActivity.class).putExtra("id", "1002").putExtra("name", "Toán 1");
        DetailLessonUserActivity d = Screens.open(DetailLessonUserActivity.class, i);
        System.out.println("t detail " + (System.currentTimeMillis() - t0));
        d.findViewById(R.id.download).performClick();
        System.out.println("t click " + (System.currentTimeMillis() - t0));
        Screens.settle(300);
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        RadioGroup g = dlg.findViewById(R.id.folderGroup);
        System.out.println("group " + g + " " + dlg);
        if (g == null) { g = (RadioGroup) ((android.view.ViewGroup) dlg.findViewById(android.R.id.custom)).getChildAt(0); }
        ((RadioButton) g.getChildAt(0)).performClick();
        Screens.settle(2000);
        System.out.println("t dl " + (System.currentTimeMillis() - t0));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        File ext = Environment.getExternalStorageDirectory();
        java.nio.file.Files.walk(ext.toPath()).forEach(System.out::println);
        android.support.design.widget.NavigationView nav = main.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(R.id.listfile, 0);
        Intent n = Screens.nextStarted();
        System.out.println("next " + n);
        DocumentManagerActivity dm = Screens.open(DocumentManagerActivity.class, n);
        System.out.println(Screens.texts(dm.getWindow().getDecorView()));
        android.support.v7.widget.RecyclerView rv = dm.findViewById(2131361966);
        System.out.println("rv children " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        n = Screens.nextStarted();
        System.out.println("next " + n + " " + n.getExtras());
        ListFileActivity lf = Screens.open(ListFileActivity.class, n);
        System.out.println(Screens.texts(lf.getWindow().getDecorView()));
        rv = lf.findViewById(R.id.folder_list);
        System.out.println("rv children " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        n = Screens.nextStarted();
        System.out.println("next " + n);
        rv.getChildAt(0).findViewById(R.id.show_menu_icon).performClick();
        Screens.settle(300);
        System.out.println("t end " + (System.currentTimeMillis() - t0));
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = Screens.home();
        Map<String, String> u = new ApiClient(main).login("demo", "123456");
        MainActivity.sessionManager.createLoginSession(u.get("id"), "demo", u.get("fullname"), u.get("session"), "123456",
                u.get("email"), u.get("score"), u.get("money"), u.get("avatar"), u.get("phone"), u.get("gender"), u.get("province"), u.get("school"));
        Intent i = new Intent(main, DetailActivity.class).putExtra("id", 1001).putExtra("name", "Toán 1");
        DetailActivity d = Screens.open(DetailActivity.class, i);
        d.findViewById(R.id.downloadFileBtn).performClick();
        Screens.settle(500);
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + dlg);
        RadioGroup g = dlg.findViewById(R.id.folderGroup);
        System.out.println("group " + g.getChildCount() + " " + ((RadioButton) g.getChildAt(0)).getText());
        ((RadioButton) g.getChildAt(0)).performClick();
        Screens.settle(3000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        File ext = Environment.getExternalStorageDirectory();
        System.out.println("ext " + ext);
        java.nio.file.Files.walk(ext.toPath()).forEach(System.out::println);
        System.out.println("dirs " + java.util.Arrays.toString(d.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)));
    }
}
