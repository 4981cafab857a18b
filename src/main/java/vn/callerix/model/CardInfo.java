/*
 * Plain holder for one lecture card. Several setters are aliases that write the same three fields,
 * so for each field the setter that runs last decides its value, and the getters return exactly
 * what was stored.
 */
package vn.callerix.model;

/**
 * Một bài giảng (thẻ) trong danh sách: mã, tên, ảnh thu nhỏ.
 */
public class CardInfo {
	private int id;
	private String name;
	private String thumb;

	public void setId(int id) {
		this.id = id;
	}

	public void setEntryId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.name = label;
	}

	public void setTitle(String title) {
		this.name = title;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setImageUrl(String url) {
		this.thumb = url;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}
}
