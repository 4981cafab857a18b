// Stand-in for the obfuscated name of android.support.v7.widget.RecyclerView.OnScrollListener: the served callbacks call the obfuscated ones.
package android.support.v7.widget;

public abstract class et extends RecyclerView.OnScrollListener {
    public void a(RecyclerView view, int state) { super.onScrollStateChanged(view, state); }
    public void a(RecyclerView view, int dx, int dy) { super.onScrolled(view, dx, dy); }

    @Override public void onScrollStateChanged(RecyclerView view, int state) { a(view, state); }
    @Override public void onScrolled(RecyclerView view, int dx, int dy) { a(view, dx, dy); }
}
