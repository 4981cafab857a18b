package vn.callerix.util;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Các nơi lưu tài liệu tải về: bộ nhớ máy và thẻ nhớ SD.
 * Thư mục thật của thẻ nhớ được tìm lúc tải / xem (getExternalFilesDirs).
 */
public class DocumentUtils {

	public static final String INTERNAL_NAME = "Bộ nhớ máy";
	public static final String SD_NAME = "Thẻ nhớ SD";
	/**
	 * The SD entry always uses this fixed path and is listed even when no card is mounted.
	 */
	public static final String SD_PATH = "/storage/sdcard1";

	public List<ChoiceItem> getDocuments() {
		List<ChoiceItem> list = new ArrayList<>();
		// Device memory is the primary external storage root.
		list.add(new ChoiceItem(INTERNAL_NAME, Environment.getExternalStorageDirectory().getAbsolutePath()));
		list.add(new ChoiceItem(SD_NAME, SD_PATH));
		return list;
	}

	/**
	 * Same list as getDocuments.
	 */
	public List<ChoiceItem> getFolders() {
		return getDocuments();
	}
}
