// Stand-in for the obfuscated name of android.support.v7.widget.PopupMenu.OnMenuItemClickListener: the served callback calls the obfuscated one.
package android.support.v7.widget;

import android.view.MenuItem;

public interface dy extends PopupMenu.OnMenuItemClickListener {
    boolean a(MenuItem item);

    @Override default boolean onMenuItemClick(MenuItem item) { return a(item); }
}
