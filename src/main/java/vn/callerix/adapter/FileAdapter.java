package vn.callerix.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import vn.callerix.thuvienviolet.R;

/**
 * Adapter cho RecyclerView tổng hợp các thư mục của App.<br/>
 * @see android.support.v7.widget.RecyclerView.Adapter
 *
 */
public class FileAdapter extends RecyclerView.Adapter {
	Context context;
	List files = new ArrayList();
	private LayoutInflater inflater;
	private boolean useDownloadsDir;
	final String[] archiveExtensions = { "7z", "zip", "bz2", "gz", "XZ", "tar", "rar" };
	private boolean searchSdCard;
	String rootPath;
	
	/**
	 * Default constructor 
	 * @param context {@link Context}
	 * @param files {@link List}
	 * @param useDownloadsDir {@link Boolean}
	 * @param searchSdCard {@link Boolean}
	 * @param rootPath {@link String}
	 */
	public FileAdapter(Context context, List files, boolean useDownloadsDir, boolean searchSdCard, String rootPath) {
		this.context = context;
		this.files = files;
		inflater = LayoutInflater.from(context);
		this.useDownloadsDir = useDownloadsDir;
		this.searchSdCard = searchSdCard;
		this.rootPath = rootPath;
	}

	/**
	 * Xóa file hoặc thư mục cùng toàn bộ nội dung bên trong
	 * @param file {@link File}
	 * @return {@link Boolean}: kết quả xóa
	 */
	public static boolean deleteRecursively(File file) {
		// A missing file skips the loop, and its delete below returns false.
		if (file.exists()) {
			File[] children = file.listFiles();
			if (children == null) {
				return true;
			}
			// Results for the children are ignored. The final delete reports failure if anything
			// is left inside the directory.
			for (int i = 0; i < children.length; i++) {
				if (children[i].isDirectory()) {
					deleteRecursively(children[i]);
				} else {
					children[i].delete();
				}
			}
		}
		return file.delete();
	}

	@Override
	public int getItemCount() {
		return files.size();
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	public FileHolder createHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_file, parent, false);
		return new FileHolder(this, itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((FileHolder) holder, position);
	}
	
	/**
	 * Gán thông tin của {@link FileHolder} tương ứng với 1 thư mục tại vị trí position
	 * @param holder {@link FileHolder}
	 * @param position {@link Integer}
	 */
	public void bindHolder(FileHolder holder, int position) {
		// files holds plain file names, not paths. The full path is built from the settings below.
		String fileName = (String) files.get(position);
		File file;
		String location = "";
		if (useDownloadsDir) {
			if (searchSdCard) {
				// Nếu dùng SDCard download
				File[] extDirs = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);

				// Uses the first external downloads directory whose path contains "Card", "card"
				// or "sd". Null entries, such as unmounted volumes, are skipped.
				for (int j = 0; j < extDirs.length; j++) {
					File file1 = extDirs[j];
					if (file1 == null) {
						continue;
					}
					if (!file1.getAbsolutePath().contains("Card") && !file1.getAbsolutePath().contains("card")
							&& !file1.getAbsolutePath().contains("sd")) {

					} else {
						location = file1.getAbsolutePath() + File.separator + fileName;
						break;
					}
				}
			} else {
				// Without the SD card search, files are looked for under rootPath.
				location = rootPath + File.separator + fileName;
			}
		} else {
			// When the downloads directory is not used, files live under a fixed violet/vn folder
			// on external storage.
			location = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "violet"
					+ File.separator + "vn" + File.separator + fileName;
		}

		file = new File(location);

		String extension = FilenameUtils.getExtension(fileName);

		// Tapping the row or the name opens the file. Tapping the icon opens the action menu.
		holder.container.setOnClickListener(new OpenFileButtonListener(this, extension, file));

		holder.nameText.setText(fileName);
		holder.nameText.setOnClickListener(new OpenFileTextListener(this, extension, file));
		// The extension goes into the listener's fileName slot, and the real file name is used as
		// its displayName.
		holder.iconView.setOnClickListener(new ShowFileMenuListener(this, extension, file, fileName, position));

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
