/*
 * Holds one category tree node's id, text and a c value, set and read without checks; unset fields
 * stay 0 or null.
 */
package vn.callerix.model;

import b.b.c;

/**
 * Một nút của cây danh mục.
 */
public class Response {
	private int id;
	private String text;
	private c data;

	public void setId(int id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(c data) {
		this.data = data;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public c getData() {
		return data;
	}
}
