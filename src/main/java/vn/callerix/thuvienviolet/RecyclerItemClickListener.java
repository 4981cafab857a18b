package vn.callerix.thuvienviolet;

import android.content.Context;

/**
 * Plain-API name of RecyclerItemTouchListener: a single tap on a row calls onItemClick with the
 * row's adapter position.
 */
public class RecyclerItemClickListener extends RecyclerItemTouchListener {

    /**
     * Adds no methods, so any OnItemClickListener is accepted wherever an ItemClickListener is.
     */
    public interface OnItemClickListener extends ItemClickListener {
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
