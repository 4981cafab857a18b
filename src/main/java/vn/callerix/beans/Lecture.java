/*
 * Plain data holder for a lecture card, with getters and setters and no checks.
 */
package vn.callerix.beans;

/**
 * One lecture card: id, title and thumbnail URL.
 */
public class Lecture {
    private int id;
    private String name;
    private String thumb;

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

    public String getThumb() {
        return thumb;
    }

    /**
     * Although named setThumbnail, it fills the same thumb field that getThumb returns.
     */
    public void setThumbnail(String thumb) {
        this.thumb = thumb;
    }
}
