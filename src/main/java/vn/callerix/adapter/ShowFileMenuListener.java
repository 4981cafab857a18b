/*
 * Shows the popup menu for a file row's menu icon, showing either Extract or Open depending on the
 * extension. It then passes menu clicks to a FileMenuItemListener that carries the same file
 * details.
 */
package vn.callerix.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import java.io.File;
import java.util.Arrays;

import vn.callerix.thuvienviolet.R;

class ShowFileMenuListener implements View.OnClickListener {

	final FileAdapter adapter;
	
	private final String fileName;
	private final int position;
	private final String displayName;
	private final File file;
	
	/**
	 * FileAdapter passes the extension as fileName and the real file name as displayName.
	 */
	ShowFileMenuListener(FileAdapter adapter, String fileName, File file, String displayName, int position) {
		this.adapter = adapter;
		this.fileName = fileName;
		this.file = file;
		this.displayName = displayName;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		PopupMenu popup = new PopupMenu(adapter.context, view);
		MenuInflater inflater = popup.getMenuInflater();
		Menu menu = popup.getMenu();
		inflater.inflate(R.menu.menu_file, menu);
		// This is an exact, case-sensitive match of the extension against archiveExtensions, so
		// "zip" shows Extract while "ZIP" shows Open.
		if (Arrays.asList(adapter.archiveExtensions).contains(fileName)) {
			menu.findItem(R.id.popup_extract).setVisible(true);
			menu.findItem(R.id.popup_open).setVisible(false);
		} else {
			menu.findItem(R.id.popup_open).setVisible(true);
			menu.findItem(R.id.popup_extract).setVisible(false);
		}
		popup.show();
		
		popup.setOnMenuItemClickListener(new FileMenuItemListener(this, fileName, file, displayName, position));

	}
}
