/*
 * Lists the non-hidden entries of a downloads folder in a RecyclerView, sorted by name. onCreate
 * reads the folder from the "path" extra and treats it as removable storage if it contains "card",
 * "Card" or "sd". From that and the Android version it picks the final folder and the useExternal,
 * isWritable and rootPath values passed to FileAdapter. Without extras, only the back listener is
 * set.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.callerix.adapter.FileAdapter;
import vn.callerix.util.DividerDecoration;

public class ListFileActivity extends AppCompatActivity {
	private String path;
	private Toolbar toolbar;

	RecyclerView recyclerView;
	FileAdapter adapter;
	RecyclerView.LayoutManager layoutManager;
	Context context;

	/**
	 * Raw list of entry names, not File objects.
	 */
	private List files = new ArrayList();
	boolean useExternal = false;
	boolean isWritable = false;
	/**
	 * Set only in the external branch for versions before KitKat; otherwise it stays empty.
	 */
	String rootPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_files);

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		if(getIntent().getExtras() != null){
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle("Quản lý tài liệu tải về: " + getIntent().getStringExtra("pathName"));
			toolbar.setNavigationIcon(R.drawable.back_normal_button);
			if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_list);
			getSupportActionBar().setHomeButtonEnabled(true);

			path = getIntent().getStringExtra("path");

			if(path.contains("card") 
					|| path.contains("Card") 
					|| path.contains("sd")){
				// KitKat and newer: use the app's download folder on the card
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// Returns one folder per storage volume, with null for volumes that are
					// unavailable. The first path that matches wins. If none matches, path keeps
					// the intent value, without the violet/vn suffix.
					File[] dirs = getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
					for (int j = 0; j < dirs.length; j++) {
						File dir = dirs[j]; 
						if (dir != null && (dir.getAbsolutePath().contains("Card") 
								|| dir.getAbsolutePath().contains("card") 
								|| dir.getAbsolutePath().contains("sd"))){
							path = dir.getAbsolutePath();
							// path is not used to detect if it is external storage
							// we use a global variable for detection
							break;
						}
					}
					useExternal = true;
					isWritable = true;
				} else {
					// $path/violet/vn
					path += File.separator + "violet" + File.separator + "vn";
					useExternal = true;
					isWritable = false;
					rootPath = path;
				}
			} else {
				useExternal = false;
				path += File.separator + "violet" + File.separator + "vn";
				isWritable = true;
			}

			// check permission
			File path_dir = new File(path); // content folder
			// The listing below is still attempted, and an unreadable folder usually yields no
			// entries.
			if (!path_dir.canRead()) {
				setTitle(getTitle() + " (inaccessible)");
			}

			// File.list() returns null when the path is not a directory or on an I/O error, and
			// files then stays empty.
			String[] flist = path_dir.list();
			if (flist != null) {
				for (String item : flist) {
					// filter out files that start with . (them khong thay no)
					if (!item.startsWith(".")) {
						files.add(item);
					}
				}
			}

			// sort file list before display in the list view
			Collections.sort(files);

			adapter = new FileAdapter(this, files, useExternal, isWritable, rootPath);
			recyclerView = (RecyclerView) findViewById(R.id.folder_list);

			recyclerView.setHasFixedSize(true);
			layoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			DividerDecoration itemDecoration = new DividerDecoration(this, 1);
			recyclerView.addItemDecoration(itemDecoration);
		}

		// Set whether or not extras were present, so the back button always has a handler.
		toolbar.setNavigationOnClickListener(new ListFileCloseListener(ListFileActivity.this));

	}
}
