package vn.callerix.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

/**
 * Giữ các view con của mỗi card trong danh sách tài liệu
 * @see android.support.v7.widget.RecyclerView.ViewHolder
 *
 */
class CardHolder extends RecyclerView.ViewHolder {

	final DocumentAdapter adapter;
	TextView title;
	ImageView icon;
	CardView card;

	/**
	 * Default constructor
	 * @param adapter {@link DocumentAdapter}
	 * @param itemView {@link View}: Layout tương ứng của card
	 */
	public CardHolder(DocumentAdapter adapter, View itemView) {
		// The view lookups run once here, so binding can reuse these fields without searching the
		// layout again.
		super(itemView);
		this.adapter = adapter;
		// All three ids must exist in the card layout, or the matching field stays null.
		title = (TextView) itemView.findViewById(R.id.card_title);
		icon = (ImageView) itemView.findViewById(R.id.card_icon);
		card = (CardView) itemView.findViewById(R.id.card_view);
	}

}
