/*
 * Opens the screen for a tapped row of CategoryTreeFragment: ItemActivity when the row's stored
 * data answers f("item"), otherwise AllLecturesActivity. Both get the row's id, its text and the
 * data's string form.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.b.c;
import vn.callerix.model.Response;

class TreeItemClickListener implements ItemClickListener {
    final CategoryTreeFragment fragment;

    TreeItemClickListener(CategoryTreeFragment categorytreefragment) {
        super();
        fragment = categorytreefragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        Intent intent1;
        Bundle bundle = new Bundle();
        int id = ((Response)fragment.items.get(i)).getId();
        String text = ((Response)fragment.items.get(i)).getText();
        c t = ((Response)fragment.items.get(i)).getData();
        if(t.f("item")) {
            // The Intent is built from the application context but started through the fragment.
            intent1 = new Intent(fragment.context.getApplicationContext(), ItemActivity.class);
        } else {
            intent1 = new Intent(fragment.context.getApplicationContext(), AllLecturesActivity.class);
        }
        intent1.putExtra("id", id);
        intent1.putExtra("name", text);
        intent1.putExtra("item", t.toString());
        fragment.startActivity(intent1);
    }
}
