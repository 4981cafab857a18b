// Stand-in for the obfuscated name of android.support.design.widget.NavigationView.OnNavigationItemSelectedListener: the served callback calls the obfuscated one.
package android.support.design.widget;

import android.view.MenuItem;

public interface aw extends NavigationView.OnNavigationItemSelectedListener {
    boolean a(MenuItem item);

    @Override default boolean onNavigationItemSelected(MenuItem item) { return a(item); }
}
