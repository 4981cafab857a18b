package vn.callerix.model;

import java.util.ArrayList;

/**
 * Một bài học: mã, tên, loại, mã danh mục, số bài giảng và vài bài giảng đầu tiên.
 */
public class Cart {
	/**
	 * Paired setters write the same field under different names; a later call overwrites an
	 * earlier one.
	 */
	private int id;
	private String label;
	private String type;
	private int categoryId;
	private int total;
	/**
	 * Raw list with no element type; getEntries hands back the same list object that was set.
	 */
	private ArrayList entries;

	public void setId(int id) {
		this.id = id;
	}

	public void setQuantity(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.label = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setNote(String type) {
		this.type = type;
	}

	public void setEntries(ArrayList entries) {
		this.entries = entries;
	}

	public void setItems(ArrayList entries) {
		this.entries = entries;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	/** Số bài giảng của bài học. */
	public void setTotal(int total) {
		this.total = total;
	}

	public void setPrice(int total) {
		this.total = total;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getTotal() {
		return total;
	}

	public ArrayList getEntries() {
		return entries;
	}
}
