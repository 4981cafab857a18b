/*
 * Closes the confirmation dialog for deleting a file without deleting anything, when its No button
 * is pressed.
 */
package vn.callerix.adapter;

import android.content.DialogInterface;

class FileDialogCancelListener implements DialogInterface.OnClickListener {

	final FileMenuItemListener parent;
	
	FileDialogCancelListener(FileMenuItemListener parent) {
		this.parent = parent;
	}
			
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

}
