// Stand-in: the readable name of b.b.c (org.json.JSONObject); every parsed object is one, so it serves under both names.
package b.b;

import org.json.JSONException;

public class Preferences extends c {
    public Preferences() {
    }

    public Preferences(String json) { super(json); }

    @Override
    public Object get(String key) {
        try { return super.get(key); } catch (JSONException e) { throw new JsonException(e); }
    }

    @Override
    public int getInt(String key) { return b(key); }

    @Override
    public String getString(String key) { return e(key); }

    @Override
    public Preferences put(String key, int value) { a(key, value); return this; }

    public Preferences putValue(String key, Object value) { b(key, value); return this; }

    public Preferences getObject(String key) {
        c o = d(key);
        return o instanceof Preferences ? (Preferences) o : (Preferences) own(key, o);
    }

    public JsonArray getArray(String key) {
        a_2 a = c(key);
        return a instanceof JsonArray ? (JsonArray) a : (JsonArray) own(key, a);
    }

    public Preferences optObject(String key) {
        c o = i(key);
        return o == null || o instanceof Preferences ? (Preferences) o : (Preferences) own(key, o);
    }

    public JsonArray optArray(String key) {
        a_2 a = h(key);
        return a == null || a instanceof JsonArray ? (JsonArray) a : (JsonArray) own(key, a);
    }
}
