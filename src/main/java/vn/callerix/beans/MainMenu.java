package vn.callerix.beans;

import org.json.JSONObject;

/**
 * One category tree node: id, title and the node's own JSON (with its child items, if any).
 */
public class MainMenu {
    private int id;
    private String name;
    /**
     * The same object passed to setItem, not a copy. It stays null until set.
     */
    private JSONObject item;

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
}
