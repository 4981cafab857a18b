/*
 * Shows a list of MainMenu nodes as RecyclerView rows, each holding only the node's name.
 * onCreateViewHolder inflates the layout kept in layoutId and caches its category_name TextView in
 * MyViewHolder. onBindViewHolder then only sets that view's text for the position. The layout is
 * fixed when the adapter is built, so a subclass can reuse the binding with another row layout.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import vn.callerix.beans.MainMenu;
import vn.callerix.thuvienviolet.R;

/**
 * One row per top-level category, showing its name.
 * Taps are handled by the fragment through RecyclerItemClickListener.
 */
public class CategoryHomeAdapter extends RecyclerView.Adapter<CategoryHomeAdapter.MyViewHolder> {

    private ArrayList<MainMenu> items = new ArrayList<MainMenu>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row layout inflated for every holder; it must declare a TextView with id category_name, or
     * the holder's lookup gives null and binding fails.
     */
    private final int layoutId;

    public CategoryHomeAdapter(Context context, ArrayList<MainMenu> items) {
        this(context, items, R.layout.home_category_item);
    }

    /**
     * Protected so subclasses can pass their own layout. The list is kept by reference, not
     * copied, so later changes to it show only after the adapter is notified.
     */
    protected CategoryHomeAdapter(Context context, ArrayList<MainMenu> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.category_name);
        }
    }
}
