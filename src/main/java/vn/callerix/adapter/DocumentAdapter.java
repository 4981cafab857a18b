/*
 * Lists storage choices as cards, each a ChoiceItem showing its path name and an icon picked from
 * its label. Every bound card gets a PathClickListener that carries this adapter and the row's
 * position.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import vn.callerix.thuvienviolet.R;
import vn.callerix.util.ChoiceItem;

/**
 * Adapter listing the storages offered for downloaded documents.
 */
public class DocumentAdapter extends RecyclerView.Adapter {
	Context context;
	/**
	 * Raw list; every element must be a ChoiceItem, or onBindViewHolder throws ClassCastException.
	 */
	List items;
	private LayoutInflater inflater;

	public DocumentAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_document, parent, false);
		return new CardHolder(this, itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		CardHolder holder = (CardHolder) viewHolder;
		ChoiceItem item = (ChoiceItem) items.get(position);
		holder.title.setText(item.getPathName());
		// Internal memory gets the phone icon, anything else the SD card icon.
		if (item.getLabel().contains("Bộ nhớ máy")) {
			holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone));
		} else {
			holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sd_card));
		}
		// A new listener is attached at every bind, so a recycled card drops its previous row's
		// listener and gets the position it now shows.
		holder.card.setOnClickListener(new PathClickListener(this, position));
	}
}
