package vn.callerix.adapter;

import android.content.Context;

import java.util.ArrayList;

import vn.callerix.beans.MainMenu;
import vn.callerix.thuvienviolet.R;

/**
 * One row per child category, showing its name.
 * Taps are handled by the fragment through RecyclerItemClickListener.
 */
public class CategoryItemAdapter extends CategoryHomeAdapter {

    public CategoryItemAdapter(Context context, ArrayList<MainMenu> items) {
        // Same binding as the home rows with a different row layout, which must also hold
        // category_name.
        super(context, items, R.layout.item_category_item);
    }
}
