// Stand-in for the obfuscated name of android.support.v7.widget.GridLayoutManager: hands on to the served class.
package android.support.v7.widget;

import android.content.Context;

public class cp extends cw {
    public cp(Context context, int spans) { super(context, spans); }
}
