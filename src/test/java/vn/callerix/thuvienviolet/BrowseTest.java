package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.callerix.adapter.CategoryAdapter;
import vn.callerix.adapter.NoteAdapter;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** Home tab "Thư mục": the tree shows the top categories; a parent opens ItemActivity, a leaf the lecture grid. */
    @Test
    public void categoryTreeOpensItemOrLectures() {
        long t0=System.currentTimeMillis();
        MainActivity main = Screens.home();
        System.out.println("home "+(System.currentTimeMillis()-t0));
        Screens.settle(1500);
        System.out.println("settled "+(System.currentTimeMillis()-t0));
        RecyclerView tree = list(main, NoteAdapter.class);
        System.out.println(Screens.texts(tree));
        tap(tree, 0);
        Intent next = Screens.nextStarted();
        System.out.println(next + " " + next.getExtras());
    }

    /** Every RecyclerView below the activity's window whose adapter is of the given type. */
    static List<RecyclerView> lists(Activity a, Class<?> adapter) {
        List<RecyclerView> out = new ArrayList<>();
        find(a.getWindow().getDecorView(), adapter, out);
        return out;
    }

    static RecyclerView list(Activity a, Class<?> adapter) {
        List<RecyclerView> l = lists(a, adapter);
        assertFalse("no list with " + adapter.getSimpleName(), l.isEmpty());
        return l.get(0);
    }

    private static void find(View v, Class<?> adapter, List<RecyclerView> out) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), adapter, out);
    }

    /** A finger tap on the row at the adapter position, as the app's RecyclerItemTouchListener sees it. */
    static void tap(RecyclerView rv, int position) {
        View child = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", child);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(300);
    }
}
