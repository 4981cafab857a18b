/*
 * Turns a tap on a comment's delete icon into the adapter's confirmation dialog, passing the
 * numeric comment id as a string for ConfirmDeleteListener to send.
 */
package vn.callerix.adapter;

import android.view.View;

class DeleteCommentListener implements View.OnClickListener {

    private final int commentId;
    final DeletableCommentAdapter adapter;

    DeleteCommentListener(DeletableCommentAdapter adapter, int commentId) {

        this.adapter = adapter;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View view) {

        adapter.showConfirmDialog("Thông báo",
                "Quý vị có chắc chắn muốn xóa?",
                commentId + "");
    }

}
