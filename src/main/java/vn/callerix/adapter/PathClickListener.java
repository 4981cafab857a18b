package vn.callerix.adapter;

import android.content.Intent;
import android.view.View;

import vn.callerix.thuvienviolet.ListFileActivity;
import vn.callerix.util.ChoiceItem;

/**
 * Lắng nghe sự kiện click vào đường dẫn thư mục
 * @see android.view.View.OnClickListener
 *
 */
class PathClickListener implements View.OnClickListener {
	
	final DocumentAdapter adapter;
	
	/**
	 * Vị trí tương ứng trong mảng đường dẫn
	 */
	private final int position;
	
	/**
	 * Default constructor
	 * @param adapter {@link DocumentAdapter}
	 * @param position {@link Integer}: Vị trí tương ứng trong mảng đường dẫn
	 */
	PathClickListener(DocumentAdapter adapter, int position) {
		// Only the index is kept; the item itself is read from adapter.items on each click.
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Opens a new ListFileActivity for the chosen folder, passing both its display name and
		// its path as extras.
		android.content.Intent intent = new Intent(adapter.context, ListFileActivity.class);
		// The row is looked up when the click happens, not when the listener is made, so the item
		// must be a ChoiceItem. If the list changed after binding, this opens whatever now sits at
		// this index.
		intent.putExtra("pathName", ((ChoiceItem) adapter.items.get(position)).getPathName());
		intent.putExtra("path", ((ChoiceItem) adapter.items.get(position)).path);
		adapter.context.startActivity(intent);
	}

}
