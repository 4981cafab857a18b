/*
 * Closes the confirmation dialog for deleting a folder without deleting anything, when its No
 * button is pressed.
 */
package vn.callerix.adapter;

import android.content.DialogInterface;

class FolderDialogCancelListener implements DialogInterface.OnClickListener {
	final FileMenuItemListener parent;
	
	FolderDialogCancelListener(FileMenuItemListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

}
