/*
 * Keeps the text view of one notelist_item row, found by the contetTxt id, so
 * NoteListAdapter.bindHolder can set its text directly.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class NoteListViewHolder extends RecyclerView.ViewHolder {

    final NoteListAdapter adapter;
    TextView contentText;

    public NoteListViewHolder(NoteListAdapter adapter, View root) {

        super(root);

        this.adapter = adapter;
        this.contentText = (TextView) root.findViewById(R.id.contetTxt);


    }
}
