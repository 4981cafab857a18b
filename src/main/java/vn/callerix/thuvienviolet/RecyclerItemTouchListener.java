/*
 * Turns taps on RecyclerView rows into ItemClickListener calls. Every touch that lands on a child
 * is fed to a GestureDetector whose TapDetectorListener reports true only on a single-tap release.
 * On that event the child's adapter position is looked up and passed to the listener together with
 * the view.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
	private ItemClickListener listener;
	GestureDetector gestureDetector;
     
    public RecyclerItemTouchListener(Context context, ItemClickListener recyclerItemClickListener) {
        listener = recyclerItemClickListener;
        // The detector's listener returns true from onSingleTapUp, so the detector's result is
        // true only on a completed single tap.
        gestureDetector = new GestureDetector(context, new TapDetectorListener(this));
    }
     
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean p1) {
    }
     
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        View child = view.findChildViewUnder(motionEvent.getX(),motionEvent.getY());
        int position;
        boolean okay = false;
        // Short-circuit order means the detector only sees events over a child while a listener is
        // set. Touches on empty space never reach it.
        if (child!=null && listener!=null && gestureDetector.onTouchEvent(motionEvent)) {
			position = view.getChildAdapterPosition(child);
            listener.onItemClick(child, position);  okay = true;
        }
        // Returning true on a tap intercepts the gesture for the RecyclerView; every other event
        // returns false, so scrolling and child handling continue.
        return okay;
    }
     
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
