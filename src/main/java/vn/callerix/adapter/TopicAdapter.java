/*
 * Displays topic rows inflated from topic_item, each showing the label of the Item at that
 * position. The untyped list is cast to Item on every bind, so each element must be an Item. The
 * RecyclerView callbacks delegate to the typed createHolder and bindHolder.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.model.Item;
import vn.callerix.thuvienviolet.R;

public class TopicAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList topics = new ArrayList<Item>();

    public TopicAdapter(Context context, ArrayList topics) {
        this.context = context;
        // The list is held by reference, so getItemCount reflects the caller's current list.
        this.topics = topics;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public TopicViewHolder createHolder(ViewGroup parent, int viewType) {

        View root = this.inflater.inflate(R.layout.topic_item, parent, false);
        TopicViewHolder viewHolder = new TopicViewHolder(this, root);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast succeeds because createHolder returns a TopicViewHolder for every view type.
        bindHolder((TopicViewHolder) viewHolder, position);
    }

    public void bindHolder(TopicViewHolder viewHolder, int position) {
        Item item = (Item) this.topics.get(position);
        viewHolder.titleText.setText(item.getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
