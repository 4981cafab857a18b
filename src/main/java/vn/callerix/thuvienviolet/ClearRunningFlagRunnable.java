/*
 * Runnable that, when run, clears MainActivity's exitPending flag by setting it back to false.
 */
package vn.callerix.thuvienviolet;

class ClearRunningFlagRunnable implements Runnable {
  final MainActivity activity;

  ClearRunningFlagRunnable(MainActivity target) {
    activity=target;
  }

  @Override
  public void run() {
    activity.exitPending = false;
  }
}
