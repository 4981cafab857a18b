// Stand-in for the obfuscated name of android.support.v7.app.ActionBar: wraps the bar the served library makes.
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.view.View;

public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) { this.bar = bar; }

    public View a() { return bar.getCustomView(); }
    public void a(boolean b) { bar.setDisplayHomeAsUpEnabled(b); }
    public void a(int resId) { bar.setCustomView(resId); }
    public void a(CharSequence title) { bar.setTitle(title); }
    public void b(boolean b) { bar.setDisplayShowTitleEnabled(b); }
    public void b(int resId) { bar.setHomeAsUpIndicator(resId); }
    public void c(boolean b) { bar.setDisplayShowCustomEnabled(b); }
    public void d(boolean b) { bar.setHomeButtonEnabled(b); }
}
