/*
 * Menu item handler that finishes RegisterActivity; returning false leaves the click unconsumed
 * for other menu callbacks.
 */
package vn.callerix.thuvienviolet;

import android.view.MenuItem;

class RegisterFinishMenuListener implements MenuItem.OnMenuItemClickListener {
  final RegisterActivity activity;

  RegisterFinishMenuListener(RegisterActivity target) {
    activity=target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem p1) {
    activity.finish();
    return false;
  }

}
