/*
 * Opens DetailActivity for the third card of a category row when that row's third book image is
 * tapped. The card list is fetched from the adapter's categories at tap time, using the position
 * stored when the listener was made.
 */
package vn.callerix.adapter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import vn.callerix.model.CardInfo;
import vn.callerix.model.Result;
import vn.callerix.thuvienviolet.DetailActivity;

class ThirdBookImageListener implements View.OnClickListener {

    private final int position;
    final CategoryAdapter adapter;

    ThirdBookImageListener(CategoryAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        ArrayList<CardInfo> listCards = ((Result) this.adapter.categories.get(position)).getCards();
        // Index 2 is the third card; fewer than three cards in the row makes this throw.
        CardInfo thirdCard = listCards.get(2);

        int id = thirdCard.getId();
        String name = thirdCard.getName();

        Intent intent = new Intent(this.adapter.context.getApplicationContext(), DetailActivity.class);

        intent.putExtra("id", id);
        intent.putExtra("name", name);

        this.adapter.context.startActivity(intent);

    }
}
