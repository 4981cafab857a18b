/*
 * Touch handler that consumes only ACTION_MOVE events, so the view's own handling never sees
 * drags. Every other action passes through.
 */
package vn.callerix.thuvienviolet;

import android.view.MotionEvent;
import android.view.View;

class NoNetworkMoveTouchListener implements View.OnTouchListener {
  final NoNetworkActivity activity;

  NoNetworkMoveTouchListener(NoNetworkActivity target) {
    activity=target;
  }

  @Override
  public boolean onTouch(View p1, MotionEvent p2) {
    return p2.getAction() == MotionEvent.ACTION_MOVE;
  }
}
