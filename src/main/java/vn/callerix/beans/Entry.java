package vn.callerix.beans;

import java.util.ArrayList;

/**
 * A lesson row: getID() is the category id, getId() the lesson id, with the lesson's lecture
 * count and first lectures.
 */
public class Entry {
    private int categoryId;
    private int id;
    private String name;
    private int total;
    /**
     * Starts empty. setLectures keeps the caller's list itself.
     */
    private ArrayList<Lecture> lectures = new ArrayList<Lecture>();

    /**
     * getID and getId differ only in case. getID is the category id and getId the lesson id, and
     * mixing them up still compiles.
     */
    public int getID() {
        return categoryId;
    }

    public void setID(int categoryId) {
        this.categoryId = categoryId;
    }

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(ArrayList<Lecture> lectures) {
        this.lectures = lectures;
    }
}
