// Stand-in: the readable name of b.b.a_2 (org.json.JSONArray); every parsed array is one, so it serves under both names.
package b.b;

import org.json.JSONException;

public class JsonArray extends a_2 {
    public JsonArray() {
    }

    @Override
    public Object get(int index) {
        try { return super.get(index); } catch (JSONException e) { throw new JsonException(e); }
    }

    @Override
    public JsonArray put(Object value) { super.put(value); return this; }

    public Preferences getObject(int index) {
        c o = b(index);
        return o instanceof Preferences ? (Preferences) o : (Preferences) own(index, o);
    }
}
