/*
 * Handles a choice from a file row's popup menu. Extract and open both start an ACTION_VIEW intent
 * for the file, with a MIME type looked up from its extension. Delete shows a confirmation dialog
 * whose Yes button hands the file to DeleteFolderListener or DeleteFileListener, and these remove
 * the row. Those listeners reach the adapter's context and list through menuListener.
 */
package vn.callerix.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

import vn.callerix.thuvienviolet.R;

class FileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	
	final ShowFileMenuListener menuListener;
	
	private final String fileName;
	private final File file;
	private final String displayName;
	private final int position;
	
	FileMenuItemListener(ShowFileMenuListener menuListener, String fileName, File file, String displayName, int position) {
		this.menuListener = menuListener;
		this.fileName = fileName;
		this.file = file;
		this.displayName = displayName;
		this.position = position;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Stays true for the three handled item ids, so the menu treats the click as consumed; any
		// other id reaches default and returns false.
		boolean success = true;
		switch (item.getItemId()) {
		case R.id.popup_extract:
			MimeTypeMap singleton = MimeTypeMap.getSingleton();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// fileName holds the extension passed down from FileAdapter.
			String mimeType = singleton.getMimeTypeFromExtension(fileName);
			intent.setDataAndType(Uri.fromFile(file), mimeType);
			// FLAG_ACTIVITY_NO_HISTORY keeps the started viewer out of the back stack once the
			// user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// If no installed activity accepts this type, startActivity throws
			// ActivityNotFoundException; it is caught here and a long toast is shown instead of
			// crashing.
			try {
				menuListener.adapter.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(menuListener.adapter.context, "Kh\u00f4ng t\u00ecm th\u1ea5y \u1ee9ng d\u1ee5ng gi\u1ea3i n\u00e9n n\u00e0o!",
					Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.popup_open:

			singleton = MimeTypeMap.getSingleton();
			intent = new Intent(Intent.ACTION_VIEW);
			mimeType = singleton.getMimeTypeFromExtension(fileName);
			intent.setDataAndType(Uri.fromFile(file), mimeType);
			// An extension with no known type is opened as a presentation
			if (mimeType == null) intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			try {
				menuListener.adapter.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(menuListener.adapter.context, "Kh\u00f4ng t\u00ecm th\u1ea5y \u1ee9ng d\u1ee5ng \u0111\u1ecdc \u0111\u01b0\u1ee3c file n\u00e0y",
					Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.popup_delete:

			// Nothing is shown if the file no longer exists, or if it exists but is neither a
			// directory nor a regular file.
			if (file.exists()) {
				// A directory's dialog names it by displayName, and only the positive button
				// deletes it, through DeleteFolderListener, which removes its contents recursively
				// before removing the row.
				if (file.isDirectory()) {
					// Xác nhận người dùng muốn xóa thư mục
					AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.adapter.context);
					builder.setTitle("Xác nhận");
					builder.setMessage("B\u1ea1n ch\u1eafc ch\u1eafn mu\u1ed1n x\u00f3a th\u01b0 m\u1ee5c \"" + displayName + "\"?");
					builder.setPositiveButton("C\u00f3", new DeleteFolderListener(this, file, position));
					builder.setNegativeButton("Kh\u00f4ng", new FolderDialogCancelListener(this));
					builder.show();
					
				} else if (file.isFile()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.adapter.context);
					builder.setTitle("Xác nhận");
					builder.setMessage("B\u1ea1n ch\u1eafc ch\u1eafn mu\u1ed1n x\u00f3a file \"" + displayName + "\"?");
					builder.setPositiveButton("C\u00f3", new DeleteFileListener(this, file, position));
					builder.setNegativeButton("Kh\u00f4ng", new FileDialogCancelListener(this));
					builder.show();
				}
			}
			
			break;
		default:
			success = false;
			break;
		}
		return success;
	}

}
