/*
 * Robolectric tests of the about page and of the drawer's rate item, each run first without and
 * then with the store package installed. The drawer helper fires a navigation menu item and
 * returns whatever intent was started next. installStore registers com.android.vending with the
 * shadow package manager so that a store lookup succeeds.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static final String STORE = "market://details?id=vn.callerix.thuvienviolet";
    private static final String NO_STORE = "CH Play chưa được cài đặt trên thiết bị của bạn";

    /** The about page shows the version; its links open the store page, or say there is no store app. */
    @Test
    public void aboutPageShowsVersionAndStoreLinks() {
        MainActivity main = Screens.home();
        AboutActivity about = Screens.open(AboutActivity.class, drawer(main, R.id.about));
        WebView web = (WebView) about.findViewById(R.id.aboutPage);
        ShadowWebView page = shadowOf(web);
        // The loaded HTML must carry the version name 1.0 in its version-name div.
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<div id=\"version-name\">1.0</div>"));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "updating://"));
        assertEquals(NO_STORE, ShadowToast.getTextOfLatestToast());
        installStore();
        page.getWebViewClient().shouldOverrideUrlLoading(web, "rating://");
        assertEquals(STORE, Screens.nextStarted().getDataString());
        // Ordinary web links are not intercepted, so the WebView loads them itself.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://lectures.example"));
    }

    /** The drawer's rate item opens the store page, or says there is no store app. */
    @Test
    public void drawerRateOpensStore() {
        MainActivity main = Screens.home();
        // Without the store package no intent is started, so the helper returns null.
        assertNull(drawer(main, R.id.check_updated));
        assertEquals(NO_STORE, ShadowToast.getTextOfLatestToast());
        installStore();
        Intent store = drawer(main, R.id.check_updated);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    /**
     * Returns null when the menu action starts nothing, which drawerRateOpensStore relies on.
     */
    private static Intent drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        return Screens.nextStarted();
    }

    private static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }
}
