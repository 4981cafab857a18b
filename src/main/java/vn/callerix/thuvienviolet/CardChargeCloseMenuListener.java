/*
 * Menu item handler that finishes CardChargeActivity when its item is tapped.
 */
package vn.callerix.thuvienviolet;

import android.view.MenuItem;

class CardChargeCloseMenuListener implements MenuItem.OnMenuItemClickListener
{
	final CardChargeActivity cardChargeActivity;

    CardChargeCloseMenuListener(CardChargeActivity cardChargeActivity)
    {
        this.cardChargeActivity = cardChargeActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        cardChargeActivity.finish();
        // Returning false leaves the click unconsumed, so other handling for the item can still
        // run.
        return false;
    }

}
