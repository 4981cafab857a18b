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
