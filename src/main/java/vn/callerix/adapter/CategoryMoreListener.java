/*
 * Handles a tap on a category's more button by opening a screen chosen from the category's source
 * data. When data.f("item") is true, it opens ItemActivity with the id, the name and the source's
 * string form. Otherwise it requests the first lesson page for the category and opens
 * LessonsActivity or AllLecturesActivity, depending on the total read from the reply.
 */
package vn.callerix.adapter;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.ExecutionException;

import vn.callerix.api.ApiClient;
import vn.callerix.model.Result;
import vn.callerix.thuvienviolet.AllLecturesActivity;
import vn.callerix.thuvienviolet.ItemActivity;
import vn.callerix.thuvienviolet.LessonsActivity;

class CategoryMoreListener implements View.OnClickListener {

    private final int position;
    final CategoryAdapter adapter;

    CategoryMoreListener(CategoryAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The Result is found by the position captured at bind time, so the adapter's list must
        // still hold an entry at that index.
        int id = ((Result) this.adapter.categories.get(position)).getId();
        String name = ((Result) this.adapter.categories.get(position)).getName();
        b.b.c data = ((Result) this.adapter.categories.get(position)).getSource();
        Intent intent;

        if (data.f("item")) {

            intent = new Intent(this.adapter.context.getApplicationContext(), ItemActivity.class);

            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("item", data.toString());

            this.adapter.context.startActivity(intent);

        } else {

            // Categories without lessons open the full lecture list
            int total = 0;
            ApiClient apiClient = new ApiClient(this.adapter.context);
            String url = "http://api.library.example/resource/listbylesson/cat_id/" + id + "/lesson/1";
            try {
                // If any of the caught exceptions is thrown, total stays at 0 and the user is sent
                // to AllLecturesActivity.
                total = apiClient.fetchCardInfo(url).d("LIBRARY").b("total");
            } catch (b.b.b_2 | InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }

            // A total of 0 opens AllLecturesActivity. Any other value, for example 3, opens
            // LessonsActivity. In both cases only the id and name are passed, not the source data.
            if (total == 0) {
                intent = new Intent(this.adapter.context.getApplicationContext(), AllLecturesActivity.class);
            } else {
                intent = new Intent(this.adapter.context.getApplicationContext(), LessonsActivity.class);
            }

            intent.putExtra("id", id);
            intent.putExtra("name", name);
            this.adapter.context.startActivity(intent);
        }
    }
}
