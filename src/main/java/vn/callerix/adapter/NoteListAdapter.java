/*
 * Displays note rows inflated from notelist_item, setting each row's text view from the Response
 * at that position. The list is held untyped and cast on each bind, so every element must be a
 * Response. onCreateViewHolder and onBindViewHolder delegate to the typed createHolder and
 * bindHolder.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.model.Response;
import vn.callerix.thuvienviolet.R;

public class NoteListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList notes = new ArrayList<>();


    public NoteListAdapter(Context context, ArrayList notes) {
        this.context = context;
        // The list is stored by reference, so the row count follows whatever the caller's list
        // holds.
        this.notes = notes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public NoteListViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = this.inflater.inflate(R.layout.notelist_item, parent, false);
        NoteListViewHolder viewHolder = new NoteListViewHolder(this, root);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast succeeds because createHolder builds a NoteListViewHolder for every view type.
        bindHolder((NoteListViewHolder) viewHolder, position);
    }

    public void bindHolder(NoteListViewHolder viewHolder, int position) {
        // A non-Response element makes this cast throw ClassCastException while binding.
        Response item = (Response) this.notes.get(position);
        viewHolder.contentText.setText(item.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
