package vn.callerix.model;

/**
 * Một bài học trong mục lục.
 */
public class Item {
	private int id;
	private String label;

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
