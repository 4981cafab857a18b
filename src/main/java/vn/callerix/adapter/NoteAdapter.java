/*
 * Displays text rows, one per Response, each inflated from note_item with its single text view set
 * from getText. The constructor takes a raw ArrayList and stores it in a list typed for Response,
 * so the caller must supply Response elements or bindHolder throws ClassCastException when it
 * reads one.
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

public class NoteAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Response> comments = new ArrayList<>();


    public NoteAdapter(Context context, ArrayList comments) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount reports its current size.
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public NoteViewHolder createHolder(ViewGroup parent, int viewType) {

        View root = this.inflater.inflate(R.layout.note_item, parent, false);
        NoteViewHolder viewHolder = new NoteViewHolder(this, root);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast succeeds because onCreateViewHolder creates a NoteViewHolder for every view
        // type.
        bindHolder((NoteViewHolder) viewHolder, position);
    }

    public void bindHolder(NoteViewHolder viewHolder, int position) {
        Response item = this.comments.get(position);
        viewHolder.contentText.setText(item.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
