// Stand-in for the obfuscated name of android.support.v7.widget.LinearLayoutManager: a one-span served GridLayoutManager (vertical list).
package android.support.v7.widget;

import android.content.Context;

public class cw extends ep {
    public cw(Context context) { super(context, 1); }

    cw(Context context, int spans) { super(context, spans); }

    public int j() { return findFirstVisibleItemPosition(); }
}
