/*
 * Negative-button handler for the delete-confirmation dialog; it cancels the dialog and leaves the
 * comment list as it is.
 */
package vn.callerix.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final DeletableCommentAdapter adapter;

    CancelDialogListener(DeletableCommentAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
