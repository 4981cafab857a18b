/*
 * Closes the document manager screen by finishing its activity when the attached view is clicked.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class DocumentManagerCloseListener implements View.OnClickListener {

    final DocumentManagerActivity activity;

    DocumentManagerCloseListener(final DocumentManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
