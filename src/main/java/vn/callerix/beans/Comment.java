/*
 * Plain data holder for one comment, filled through setters and read through getters with no
 * checks.
 */
package vn.callerix.beans;

/**
 * One comment: its id, the author's id and full name, the text and the date
 * ("yyyy-MM-dd hh:mm:ss").
 */
public class Comment {
    /**
     * The comment's own id is numeric, while the author's id in userId is kept as text.
     */
    private int id;
    private String userId;
    private String fullname;
    private String content;
    /**
     * Stored as the raw string, so any parsing or ordering by date is left to the reader.
     */
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
