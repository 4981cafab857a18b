// Stand-in for the obfuscated name of android.support.v7.widget.RecyclerView.LayoutManager: a served GridLayoutManager, so that its linear (cw) and grid (cp) kinds share one line.
package android.support.v7.widget;

import android.content.Context;

public class ep extends GridLayoutManager {
    public ep(Context context, int spans) { super(context, spans); }

    public int z() { return getItemCount(); }
}
