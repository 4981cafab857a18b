// Stand-in for the obfuscated name of android.support.v7.app.ActionBarDrawerToggle: hands on to the served class.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class e extends ActionBarDrawerToggle {
    public e(Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        super(activity, drawer, toolbar, open, close);
    }

    public void a() { syncState(); }
    public void a(boolean enabled) { setDrawerIndicatorEnabled(enabled); }

    public void a(View drawer) { super.onDrawerOpened(drawer); }
    public void b(View drawer) { super.onDrawerClosed(drawer); }
    public void a(View drawer, float offset) { super.onDrawerSlide(drawer, offset); }

    @Override public void onDrawerOpened(View drawer) { a(drawer); }
    @Override public void onDrawerClosed(View drawer) { b(drawer); }
    @Override public void onDrawerSlide(View drawer, float offset) { a(drawer, offset); }
}
