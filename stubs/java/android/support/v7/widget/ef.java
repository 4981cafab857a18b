// Stand-in for the obfuscated name of android.support.v7.widget.RecyclerView.Adapter: the served callbacks call the obfuscated ones.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ef extends RecyclerView.Adapter<ff> {
    public abstract int a();
    public abstract void a(ff holder, int position);
    public abstract ff b(ViewGroup parent, int viewType);

    public long a(int position) { return super.getItemId(position); }
    public void c(int position) { notifyItemRemoved(position); }
    public void e() { notifyDataSetChanged(); }

    @Override public int getItemCount() { return a(); }
    @Override public void onBindViewHolder(ff holder, int position) { a(holder, position); }
    @Override public ff onCreateViewHolder(ViewGroup parent, int viewType) { return b(parent, viewType); }
    @Override public long getItemId(int position) { return a(position); }
}
