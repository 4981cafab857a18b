/*
 * Shows a list of CardInfo lectures as cells, each with a name and a thumbnail loaded by Picasso.
 * Holders come from the item_lecture layout, and each bind casts the raw list element to CardInfo.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import vn.callerix.model.CardInfo;
import vn.callerix.thuvienviolet.R;

/**
 * Adapter for the lecture grids (one {@link CardInfo} per cell).
 */
public class LectureListAdapter extends RecyclerView.Adapter {
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	private Context context;

	public LectureListAdapter(Context context, ArrayList items) {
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
		View itemView = inflater.inflate(R.layout.item_lecture, parent, false);
		return new ImageTextHolder(this, itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ImageTextHolder holder = (ImageTextHolder) viewHolder;
		CardInfo card = (CardInfo) items.get(position);
		holder.title.setText(card.getName());
		// Picasso shows no_pic until the thumbnail arrives. Because the same ImageView is the
		// target, it also replaces any request still pending from the cell's previous row.
		Picasso.with(context).load(card.getThumb()).placeholder(R.drawable.no_pic).into(holder.icon);
	}
}
