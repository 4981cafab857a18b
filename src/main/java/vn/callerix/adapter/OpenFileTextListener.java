/*
 * Opens a file row's file when its name text is tapped, using the same ACTION_VIEW intent as the
 * container's listener. It is built per bind by FileAdapter.bindHolder from the row's extension
 * and resolved path.
 */
package vn.callerix.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

class OpenFileTextListener implements View.OnClickListener {

	final FileAdapter adapter;
	
	private final File file;
	private final String extension;
	
	OpenFileTextListener(FileAdapter adapter, String extension, File file) {
		this.adapter = adapter;
		this.extension = extension;
		this.file = file;
	}

	@Override
	public void onClick(View v) {
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = mime.getMimeTypeFromExtension(extension);
		intent.setDataAndType(Uri.fromFile(file), type);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
		// FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack after the user leaves
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// When no app handles the intent, ActivityNotFoundException is caught and a long toast
		// replaces the crash.
		try {
			adapter.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(adapter.context, "Kh\u00f4ng t\u00ecm th\u1ea5y \u1ee9ng d\u1ee5ng \u0111\u1ecdc \u0111\u01b0\u1ee3c file n\u00e0y",
					Toast.LENGTH_LONG).show();
		}
	}

}
