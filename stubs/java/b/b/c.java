// Stand-in for the obfuscated name of org.json.JSONObject: over the host's org.json.JSONObject; parsed objects are Preferences, arrays JsonArray.
package b.b;

import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c extends JSONObject {
    public c() {
    }

    public c(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        copy(parsed, this);
    }

    public Object a(String key) {
        try { return super.get(key); } catch (JSONException e) { throw new JsonException(e); }
    }

    public c a(String key, int value) {
        try { super.put(key, value); } catch (JSONException e) { throw new JsonException(e); }
        return this;
    }

    public int b() { return length(); }

    public int b(String key) {
        try { return super.getInt(key); } catch (JSONException e) { throw new JsonException(e); }
    }

    public c b(String key, Object value) {
        try { super.put(key, value); } catch (JSONException e) { throw new JsonException(e); }
        return this;
    }

    public a_2 c(String key) {
        Object v = a(key);
        if (v instanceof a_2) return (a_2) v;
        if (v instanceof JSONArray) return (a_2) own(key, v);
        throw new JsonException("JSONObject[\"" + key + "\"] is not a JSONArray.");
    }

    public c d(String key) {
        Object v = a(key);
        if (v instanceof c) return (c) v;
        if (v instanceof JSONObject) return (c) own(key, v);
        throw new JsonException("JSONObject[\"" + key + "\"] is not a JSONObject.");
    }

    public String e(String key) {
        try { return super.getString(key); } catch (JSONException e) { throw new JsonException(e); }
    }

    public boolean f(String key) { return has(key); }

    public a_2 h(String key) {
        Object v = opt(key);
        if (v instanceof a_2) return (a_2) v;
        return v instanceof JSONArray ? (a_2) own(key, v) : null;
    }

    public c i(String key) {
        Object v = opt(key);
        if (v instanceof c) return (c) v;
        return v instanceof JSONObject ? (c) own(key, v) : null;
    }

    /** The value under key as a Preferences or JsonArray, stored back when it had to be converted. */
    Object own(String key, Object v) {
        Object w = conv(v);
        if (w != v) b(key, w);
        return w;
    }

    /** A host JSON value as the readable classes (deep), others as they are. */
    static Object conv(Object v) {
        if (v instanceof JSONObject && !(v instanceof Preferences)) {
            Preferences p = new Preferences();
            copy((JSONObject) v, p);
            return p;
        }
        if (v instanceof JSONArray && !(v instanceof JsonArray)) {
            JSONArray a = (JSONArray) v;
            JsonArray r = new JsonArray();
            for (int i = 0; i < a.length(); i++) r.put(conv(a.opt(i)));
            return r;
        }
        return v;
    }

    static void copy(JSONObject from, c to) {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.b(k, conv(from.opt(k)));
        }
    }
}
