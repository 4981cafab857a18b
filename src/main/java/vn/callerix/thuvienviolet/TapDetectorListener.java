/*
 * Gesture listener that makes GestureDetector report true only for the release of a single tap.
 * All other gestures keep the base class's false result, which lets RecyclerItemTouchListener
 * ignore them.
 */
package vn.callerix.thuvienviolet;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapDetectorListener extends GestureDetector.SimpleOnGestureListener {
  final RecyclerItemTouchListener touchListener;

  TapDetectorListener(RecyclerItemTouchListener target) {
    touchListener=target;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent p1) {
    return true;
  }
}
