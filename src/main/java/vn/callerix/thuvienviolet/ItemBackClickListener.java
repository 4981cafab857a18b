/*
 * Finishes the given ItemActivity when the view this listener is attached to is clicked, returning
 * to the previous screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class ItemBackClickListener implements View.OnClickListener {
    final ItemActivity activity;

    ItemBackClickListener(ItemActivity itemactivity) {
        activity = itemactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
