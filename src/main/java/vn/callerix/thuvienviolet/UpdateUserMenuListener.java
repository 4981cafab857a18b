/*
 * Menu item handler that finishes UpdateUserActivity when tapped.
 */
package vn.callerix.thuvienviolet;

import android.view.MenuItem;

class UpdateUserMenuListener implements MenuItem.OnMenuItemClickListener
{
	final UpdateUserActivity updateUserActivity;

    UpdateUserMenuListener(UpdateUserActivity updateUserActivity)
    {
        this.updateUserActivity = updateUserActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        updateUserActivity.finish();
        // Returning false leaves the click unconsumed, so other handlers for the item may still
        // run.
        return false;
    }

}
