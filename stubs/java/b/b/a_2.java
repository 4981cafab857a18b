// Stand-in for the obfuscated name of org.json.JSONArray: over the host's org.json.JSONArray; parsed arrays are JsonArray.
package b.b;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends org.json.JSONArray {
    public a_2() {
    }

    public int a() { return length(); }

    public Object a(int index) {
        try { return super.get(index); } catch (JSONException e) { throw new JsonException(e); }
    }

    public a_2 a(Object value) { put(value); return this; }

    public c b(int index) {
        Object v = a(index);
        if (v instanceof c) return (c) v;
        if (v instanceof JSONObject) return (c) own(index, v);
        throw new JsonException("JSONArray[" + index + "] is not a JSONObject.");
    }

    /** The value at index as a Preferences or JsonArray, stored back when it had to be converted. */
    Object own(int index, Object v) {
        Object w = c.conv(v);
        if (w != v) {
            try { super.put(index, w); } catch (JSONException e) { throw new JsonException(e); }
        }
        return w;
    }
}
