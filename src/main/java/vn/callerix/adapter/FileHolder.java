/*
 * Holds one file row's views, looked up once per inflated row. FileAdapter.bindHolder attaches
 * open listeners to the container and name, and the popup-menu listener to the icon.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class FileHolder extends RecyclerView.ViewHolder {

	final FileAdapter adapter;
	TextView nameText;
	ImageView iconView;
	LinearLayout container;
	
	public FileHolder(FileAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		nameText = (TextView) itemView.findViewById(R.id.file_name);
		iconView = (ImageView) itemView.findViewById(R.id.show_menu_icon);
		container = (LinearLayout) itemView.findViewById(R.id.file_container);
	}

}
