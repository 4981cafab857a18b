package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Before
    public void reset() {
        Screens.resetBackend();
    }

    /** The start: splash, then the home screen with its two tabs and the category tree. */
    @Test
    public void splashLeadsToHomeWithCategoryTree() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Screens.settle(1500);
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Screens.open(MainActivity.class, next);
        Screens.settle(1500);
        View root = main.getWindow().getDecorView();
        String texts = Screens.texts(root);
        System.out.println("== visible texts of the home screen ==\n" + texts);
        assertTrue(texts, texts.contains("Thư mục"));
        assertTrue(texts, texts.contains("Bài giảng"));
        assertTrue(texts, texts.contains("Tiểu học"));

        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
