// Stand-in for the obfuscated name of android.support.v4.view.MenuItemCompat: hands on to the served class.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class as {
    public static View a(MenuItem item) { return MenuItemCompat.getActionView(item); }
}
