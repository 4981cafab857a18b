/*
 * Decides which screen a tapped row of LessonTreeFragment opens and starts it, running on the
 * thread LessonClickListener creates. Rows whose stored data answers f("item") go to ItemActivity
 * with that data as a string. For the others it makes one blocking request for lesson 1 of the id
 * and reads the LIBRARY total to pick LessonsActivity or AllLecturesActivity.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;

import b.b.b_2;
import b.b.c;
import vn.callerix.model.Response;

class OpenLessonRunnable
        implements Runnable {
    final LessonClickListener listener;
    private final int position;

    OpenLessonRunnable(LessonClickListener lessonclicklistener, int i) {
        super();
        listener = lessonclicklistener;
        position = i;
    }

    @Override
    public void run() {
        // position is the adapter position from the tap, used as an index into the fragment's
        // items list.
        int id = ((Response) listener.fragment.items.get(position)).getId();
        String text = ((Response) listener.fragment.items.get(position)).getText();
        c t = ((Response) listener.fragment.items.get(position)).getData();
        if (t.f("item")) {
            Intent intent1 = new Intent(listener.fragment.getActivity(), ItemActivity.class);
            intent1.putExtra("id", id);
            intent1.putExtra("name", text);
            intent1.putExtra("item", t.toString());
            listener.fragment.startActivity(intent1);
        } else {
            // Categories with lessons open the lesson list, the others the lecture list
            int total = 0;
            // Lesson 1 is requested only to learn the total.
            String url = "http://api.callerix.vn/resource/listbylesson/cat_id/" + id + "/lesson/" + 1;
            try {
                HttpFetchTask httpFetchTask = new HttpFetchTask();
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    // get() blocks this worker thread, not the UI thread, until the task returns;
                    // its string replaces url.
                    url = (String) httpFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url}).get();
                } else {
                    url = (String) httpFetchTask.execute(new String[]{url}).get();
                }
                c p = b.b.h.b(url);
                total = p.d("LIBRARY").b("total");
            } catch (b_2 e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            Intent intent;
            // Any caught failure leaves total at 0, so the lecture list opens.
            if (total == 0)
                intent = new Intent(listener.fragment.getActivity(), AllLecturesActivity.class);
            else
                intent = new Intent(listener.fragment.getActivity(), LessonsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", text);
            listener.fragment.startActivity(intent);
        }
    }
}
