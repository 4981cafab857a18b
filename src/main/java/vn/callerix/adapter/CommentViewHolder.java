/*
 * Holds one comment row's views, looked up once from the inflated comment_item layout.
 * DeletableCommentAdapter.bindHolder can then set text, visibility and click handlers without
 * repeating findViewById.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class CommentViewHolder extends RecyclerView.ViewHolder {

    final DeletableCommentAdapter adapter;
    TextView contentText;
    TextView dateText;
    ImageView deleteButton;
    TextView authorText;

    public CommentViewHolder(DeletableCommentAdapter adapter, View root) {

        super(root);

        this.adapter = adapter;
        this.contentText = (TextView) root.findViewById(R.id.contentTxt);
        this.authorText = (TextView) root.findViewById(R.id.authorTxt);
        // bindHolder hides deleteButton on every bind and shows it only when the adapter's userId
        // equals the comment's author id.
        this.deleteButton = (ImageView) root.findViewById(R.id.deleteBtn);
        this.dateText = (TextView) root.findViewById(R.id.dateTxt);


    }
}
