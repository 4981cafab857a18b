/*
 * Holds one category section: its id, name, total count, a source value and the list of its first
 * cards. setJson and setLectures write the same fields as setSource and setCards, so whichever
 * setter runs last decides what the getters return.
 */
package vn.callerix.model;

import java.util.ArrayList;

import b.b.c;

/**
 * Một mục (danh mục) với tổng số bài và vài bài giảng đầu tiên.
 */
public class Result {
	private int id;
	private int total;
	private String name;
	private c source;
	private ArrayList<CardInfo> cards;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSource(c source) {
		this.source = source;
	}

	public void setJson(b.b.Preferences json) {
		this.source = json;
	}

	public void setCards(ArrayList<CardInfo> cards) {
		this.cards = cards;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through getCards.
	 */
	public void setLectures(ArrayList<CardInfo> lectures) {
		this.cards = lectures;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getId() {
		return id;
	}

	public int getTotal() {
		return total;
	}

	public String getName() {
		return name;
	}

	public c getSource() {
		return source;
	}

	public ArrayList<CardInfo> getCards() {
		return cards;
	}
}
