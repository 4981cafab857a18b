/*
 * Menu item handler that closes LoginActivity when its item is clicked.
 */
package vn.callerix.thuvienviolet;

import android.view.MenuItem;

class LoginFinishMenuListener implements MenuItem.OnMenuItemClickListener {
  final LoginActivity activity;

  LoginFinishMenuListener(LoginActivity target) {
    activity=target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem p1) {
    activity.finish();
    // Returning false leaves the click unconsumed, so the normal menu callbacks may still see it.
    return false;
   }

}
