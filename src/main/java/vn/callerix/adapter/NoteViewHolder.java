/*
 * Keeps the text view of one note_item row, found by the contetTxt id, for NoteAdapter.bindHolder
 * to fill.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class NoteViewHolder extends RecyclerView.ViewHolder {

    final NoteAdapter adapter;
    TextView contentText;

    public NoteViewHolder(NoteAdapter adapter, View root) {

        super(root);

        this.adapter = adapter;
        this.contentText = (TextView) root.findViewById(R.id.contetTxt);


    }
}
