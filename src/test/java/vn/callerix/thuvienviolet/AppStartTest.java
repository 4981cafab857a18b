/*
 * Robolectric tests of app start-up. The splash screen hands over to the home screen, and a screen
 * opened offline hands over to a retry page that reopens it once the device is online. Each test
 * starts from a freshly reset backend. The first test also prints the home screen's visible texts
 * and saves a PNG of it under target.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes root.draw paint real pixels into the screenshot bitmap.
 */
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
        // The 1500 passed to settle must reach past the splash delay, or the MainActivity intent
        // would not exist yet.
        Screens.settle(1500);
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Screens.open(MainActivity.class, next);
        Screens.settle(1500);
        View root = main.getWindow().getDecorView();
        String texts = Screens.texts(root);
        System.out.println("== visible texts of the home screen ==\n" + texts);
        // Thư mục and Bài giảng are the two tab titles and Tiểu học comes from the category tree;
        // the collected texts serve as the failure message.
        assertTrue(texts, texts.contains("Thư mục"));
        assertTrue(texts, texts.contains("Bài giảng"));
        assertTrue(texts, texts.contains("Tiểu học"));

        // Uses the root's laid-out size, so the home screen must already be measured at this
        // point.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Offline, a screen hands over to the retry page; its retry link reopens that screen once online. */
    @Test
    public void offlineScreenHandsOverToRetryPage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the online network info so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no active network, MainActivity finishes during setup and starts NoNetworkActivity,
        // naming itself "main" in the activity extra.
        assertTrue(main.isFinishing());
        Intent offline = Screens.nextStarted();
        assertEquals(NoNetworkActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("main", offline.getStringExtra("activity"));

        NoNetworkActivity page = Robolectric.buildActivity(NoNetworkActivity.class, offline).setup().get();
        WebView web = (WebView) page.findViewById(R.id.not_avi_webview);
        assertEquals("file:///android_asset/not_avaiable.htm", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "retry://");
        assertNull("still offline: nothing reopens", Screens.nextStarted());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online, the retry link is consumed (true), reopens the screen named by the "main"
        // extra and finishes the retry page.
        assertTrue(client.shouldOverrideUrlLoading(web, "retry://"));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
