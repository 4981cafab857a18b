package vn.callerix.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteFolderListener implements DialogInterface.OnClickListener {
	
	final FileMenuItemListener parent;
	
	private final File file;
	private final int position;
	
	DeleteFolderListener(FileMenuItemListener parent, File file, int position) {
		this.parent = parent;
		this.file = file;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Xóa data trên device
		if (FileAdapter.deleteRecursively(file)) {
			// The entry is removed from the list before the notification, so the adapter's count
			// already matches. The position is the one captured at bind time.
			parent.menuListener.adapter.files.remove(position);
			parent.menuListener.adapter.c(position);;
			
		} else {
			// The list is left unchanged when deletion fails.
			Toast.makeText(parent.menuListener.adapter.context, "Kh\u00f4ng th\u1ec3 x\u00f3a", Toast.LENGTH_LONG).show();
		}
	}

}
