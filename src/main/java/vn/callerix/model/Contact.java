package vn.callerix.model;

/**
 * Bài giảng của một thành viên (đã gửi / đã tải): mã, tên, ảnh.
 */
public class Contact {
	/**
	 * The id is a String here, unlike the int ids of the other models.
	 */
	private String id;
	private String label;
	private String thumb;

	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.label = name;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * getName and getTitle return the same label as getLabel; getImageUrl returns thumb.
	 */
	public String getName() {
		return label;
	}

	public String getTitle() {
		return label;
	}

	public String getImageUrl() {
		return thumb;
	}
}
