/*
 * Caches the text view of one topic_item row, found by the contetTxt id, for
 * TopicAdapter.bindHolder to fill with the label.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class TopicViewHolder extends RecyclerView.ViewHolder {

    final TopicAdapter adapter;
    TextView titleText;

    public TopicViewHolder(TopicAdapter adapter, View root) {

        super(root);

        this.adapter = adapter;
        this.titleText = (TextView) root.findViewById(R.id.contetTxt);


    }
}
