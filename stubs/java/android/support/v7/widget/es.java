// Stand-in for the obfuscated name of android.support.v7.widget.RecyclerView.OnItemTouchListener: the served callbacks call the obfuscated ones.
package android.support.v7.widget;

import android.view.MotionEvent;

public interface es extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView view, MotionEvent e);
    void b(RecyclerView view, MotionEvent e);
    void a(boolean disallow);

    @Override default boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) { return a(view, e); }
    @Override default void onTouchEvent(RecyclerView view, MotionEvent e) { b(view, e); }
    @Override default void onRequestDisallowInterceptTouchEvent(boolean disallow) { a(disallow); }
}
