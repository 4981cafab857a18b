package vn.callerix.util;

/**
 * Một nơi lưu tài liệu (bộ nhớ máy hoặc thẻ nhớ): tên hiển thị và đường dẫn gốc.
 */
public class ChoiceItem {
	private final String name;
	/**
	 * path and value start equal but are separate fields; changing one leaves the other as it was.
	 */
	public String path;
	public String value;

	public ChoiceItem(String name, String path) {
		this.name = name;
		this.path = path;
		this.value = path;
	}

	public String getName() {
		return name;
	}

	/**
	 * getLabel and getPathName return the display name, not the path.
	 */
	public String getLabel() {
		return name;
	}

	public String getPathName() {
		return name;
	}
}
