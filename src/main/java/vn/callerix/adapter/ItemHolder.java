/*
 * Holds the image and title views of one ImageListAdapter row, looked up once so that
 * bindItemHolder can fill them on every rebind.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class ItemHolder extends RecyclerView.ViewHolder {

	final ImageListAdapter adapter;
	ImageView image;
	TextView title;

	public ItemHolder(ImageListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		image = (ImageView) itemView.findViewById(R.id.feed_icon);
		title = (TextView) itemView.findViewById(R.id.feed_title);
	}

}
