/*
 * Holds a storage path and whether it is removable; its display name is the SD card label when
 * removable and the internal storage label otherwise.
 */
package vn.callerix.util;

/**
 * Thông tin một thiết bị lưu trữ.
 */
public class StorageUtils {

	public static class StorageInfo {
		public final String path;
		public final boolean removable;

		public StorageInfo(String path, boolean removable) {
			this.path = path;
			this.removable = removable;
		}

		public String getDisplayName() {
			return removable ? DocumentUtils.SD_NAME : DocumentUtils.INTERNAL_NAME;
		}
	}
}
