/*
 * Plain data holder for one home screen row, set and read through getters and setters with no
 * checks.
 */
package vn.callerix.beans;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A home row: a category node with its first lectures and the category's lecture total.
 */
public class HomeMenu {
    private int id;
    private String name;
    /**
     * The node's JSON is stored as given; this class never reads it.
     */
    private JSONObject item;
    /**
     * Starts as an empty list, so getLectures returns a list rather than null unless setLectures
     * is given null.
     */
    private ArrayList<Lecture> lectures = new ArrayList<Lecture>();
    /**
     * Set apart from lectures, so it can exceed the number of lectures held.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject getItem() {
        return item;
    }

    public void setItem(JSONObject item) {
        this.item = item;
    }

    public ArrayList<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(ArrayList<Lecture> lectures) {
        this.lectures = lectures;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
