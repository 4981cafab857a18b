package vn.callerix.beans;

/**
 * A lecture a member posted or downloaded; the id is kept as text.
 */
public class LectureUser {
    /**
     * The id is text here, unlike Lecture's int id. setThumbnail fills the field that getThumb
     * reads.
     */
    private String id;
    private String name;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public void setThumbnail(String thumb) {
        this.thumb = thumb;
    }
}
