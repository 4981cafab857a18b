/*
 * Carries the typed credentials to LoginActivity.login and closes the progress dialog once that
 * call returns.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;

class LoginRunnable
implements Runnable {
  final LoginActivity activity;
  private final String username;
  private final String password;
  private final ProgressDialog dialog;

  LoginRunnable(LoginActivity loginactivity, String username, String password, ProgressDialog dialog) {
    this.activity = loginactivity;
    this.username = username;
    this.password = password;
    this.dialog = dialog;
  }
  
  public void run() {
    activity.login(this.username, this.password);

    // Runs only after login returns normally; if login throws, the dialog stays open.
    dialog.dismiss();
  }
}
