package vn.callerix.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {

	final FileMenuItemListener parent;
	
	private final File file;
	private final int position;
	
	DeleteFileListener(FileMenuItemListener parent, File file, int position) {
		this.parent = parent;
		this.file = file;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (file.delete()) {
			// Removes the row only if the file was really deleted. Rows below an earlier removal
			// are not bound again, so the row is found by its name, not the position bound with it.
			int index = parent.menuListener.adapter.files.indexOf(file.getName());
			parent.menuListener.adapter.files.remove(index);
			parent.menuListener.adapter.notifyItemRemoved(index);;
		} else {
			Toast.makeText(parent.menuListener.adapter.context, "Kh\u00f4ng th\u1ec3 x\u00f3a", Toast.LENGTH_LONG).show();
		}
		
	}

}
