package vn.callerix.thuvienviolet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: runs screens in Robolectric against the backend stand-in (stubs/server). */
final class Screens {
    private Screens() {}

    /** Lets background tasks finish and runs what they post, until the given time has passed. */
    static void settle(long millis) {
        // Bounded by wall-clock time. Each pass moves the main looper 100 ms of fake time and
        // sleeps 20 ms so network threads can answer. settle(1500) therefore makes at most 75
        // passes.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
        // Runs what the last sleep's background work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() brings the screen to resumed and visible before the settle.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Opens the home screen as the launcher does (MainActivity holds the app's session store). */
    static MainActivity home() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The texts of the shown views below root, one a line. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view drops its whole subtree, and empty texts add no line.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Scrolls a paging list to its end until no more pages come; the number of items then listed. */
    static int scrollToEnd(android.support.v7.widget.RecyclerView list) {
        int before = -1;
        // Ends when a pass adds nothing, or after 10 passes. When each pass loads one page, 37
        // items at ten a page take four passes.
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() != before; i++) {
            before = list.getAdapter().getItemCount();
            list.scrollToPosition(before - 1);
            settle(300);
            // Gives scroll listeners a downward move after the jump.
            list.scrollBy(0, 1);
            settle(300);
        }
        return list.getAdapter().getItemCount();
    }

    /** Taps a list's item at the adapter position with a finger's down and up; the intent that started. */
    static Intent tap(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(200);
        View child = list.getLayoutManager().findViewByPosition(position);
        // The centre is in the list's own coordinates. The up comes 50 ms after the down, so it
        // reads as a tap, not a long press.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Null when the tap started nothing.
        return nextStarted();
    }

    /** Puts the backend stand-in back to its seed data (its test switch answers on localhost only). */
    static void resetBackend() {
        backend("/__test/reset");
    }

    /** Calls a test switch of the stand-in, waiting up to 10 s for it to start listening. */
    static void backend(String path) {
        for (int tries = 0; ; tries++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://localhost" + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(new byte[0]); }
                if (c.getResponseCode() != 200) throw new IllegalStateException("backend " + path + ": " + c.getResponseCode());
                return;
            } catch (java.io.IOException e) {
                // 51 tries 200 ms apart, about 10 s in all. A non-200 answer is not retried.
                if (tries == 50) throw new IllegalStateException("backend stand-in not reachable", e);
                try { Thread.sleep(200); } catch (InterruptedException i) { throw new RuntimeException(i); }
            }
        }
    }
}
