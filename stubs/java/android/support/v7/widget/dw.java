// Stand-in for the obfuscated name of android.support.v7.widget.PopupMenu: hands on to the served class.
package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class dw extends PopupMenu {
    public dw(Context context, View anchor) { super(context, anchor); }

    public Menu a() { return getMenu(); }
    public void a(dy listener) { setOnMenuItemClickListener(listener); }
    public MenuInflater b() { return getMenuInflater(); }
    public void c() { show(); }
}
