package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

/**
 * Giữ các view con của mỗi item trong {@link LectureListAdapter}
 * @see android.support.v7.widget.RecyclerView.ViewHolder
 *
 */
class ImageTextHolder extends RecyclerView.ViewHolder {

	final LectureListAdapter adapter;
	TextView title;
	ImageView icon;
	
	/**
	 * Default constructor 
	 * @param adapter {@link LectureListAdapter}
	 * @param itemView {@link View}: Layout tương ứng của mỗi item
	 */
	public ImageTextHolder(LectureListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// Both views are looked up once per holder and reused on every bind.
		icon = (ImageView) itemView.findViewById(R.id.feed_icon);
		title = (TextView) itemView.findViewById(R.id.feed_title);
	}
	
	
	
}
