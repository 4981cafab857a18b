// Stand-in for the obfuscated name of android.support.v7.widget.RecyclerView.ViewHolder: hands on to the served class.
package android.support.v7.widget;

import android.view.View;

public class ff extends RecyclerView.ViewHolder {
    public ff(View itemView) { super(itemView); }
}
