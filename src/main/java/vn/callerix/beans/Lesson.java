package vn.callerix.beans;

/**
 * One lesson of a category's table of contents.
 */
public class Lesson {
    /**
     * Fields start as 0 and null, and nothing is checked when they are set.
     */
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
