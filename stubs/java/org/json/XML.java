// Stand-in for org.json.XML (absent from the host's org.json): turns XML text into a JSONObject the way JSON-java's XML does.
package org.json;

public class XML {
    private final String s;
    private int i;

    private XML(String s) { this.s = s; }

    /**
     * Each element becomes a key of its parent; attributes and child elements become keys of the
     * element, repeated names an array, text beside them "content"; an element with only text is
     * that text, an empty one "". Numbers, true, false and null in text and attributes are
     * converted; CDATA stays a string.
     */
    public static JSONObject toJSONObject(String xml) throws JSONException {
        JSONObject o = new JSONObject();
        XML x = new XML(xml);
        while (x.skipPast("<")) x.parse(o, null);
        return o;
    }

    /** Reads the construct after a '<'; true when it was the close tag of name. */
    private boolean parse(JSONObject context, String name) throws JSONException {
        char c = next();
        if (c == '!') {
            if (s.startsWith("--", i)) {
                i += 2;
                if (!skipPast("-->")) throw error("Unclosed comment");
            } else if (s.startsWith("[CDATA[", i)) {
                int k = s.indexOf("]]>", i + 7);
                if (k < 0) throw error("Unclosed CDATA");
                String text = s.substring(i + 7, k);
                i = k + 3;
                if (text.length() > 0) accumulate(context, "content", text);
            } else {
                for (int depth = 1; depth > 0; ) {
                    c = next();
                    if (c == '<') depth++;
                    else if (c == '>') depth--;
                    else if (c == '"' || c == '\'') {
                        int k = s.indexOf(c, i);
                        if (k < 0) throw error("Unterminated string");
                        i = k + 1;
                    }
                }
            }
            return false;
        }
        if (c == '?') {
            if (!skipPast("?>")) throw error("Unclosed processing instruction");
            return false;
        }
        if (c == '/') {
            String tag = name();
            if (name == null) throw error("Mismatched close tag " + tag);
            if (!tag.equals(name)) throw error("Mismatched " + name + " and " + tag);
            skipSpace();
            if (next() != '>') throw error("Misshaped close tag");
            return true;
        }
        i--;
        String tag = name();
        if (tag.length() == 0) throw error("Misshaped tag");
        JSONObject element = new JSONObject();
        for (;;) {
            skipSpace();
            c = next();
            if (c == '/') {
                if (next() != '>') throw error("Misshaped tag");
                accumulate(context, tag, element.length() > 0 ? element : "");
                return false;
            }
            if (c == '>') break;
            i--;
            String attr = name();
            if (attr.length() == 0) throw error("Misshaped tag");
            skipSpace();
            if (i < s.length() && s.charAt(i) == '=') {
                i++;
                skipSpace();
                accumulate(element, attr, stringToValue(attrValue()));
            } else {
                accumulate(element, attr, "");
            }
        }
        for (;;) {
            int k = s.indexOf('<', i);
            if (k < 0) throw error("Unclosed tag " + tag);
            String text = unescape(s.substring(i, k)).trim();
            i = k + 1;
            if (text.length() > 0) accumulate(element, "content", stringToValue(text));
            if (parse(element, tag)) {
                if (element.length() == 0) accumulate(context, tag, "");
                else if (element.length() == 1 && element.opt("content") != null) accumulate(context, tag, element.opt("content"));
                else accumulate(context, tag, element);
                return false;
            }
        }
    }

    /** Text as a number, boolean or null when it reads back the same, else the text itself. */
    public static Object stringToValue(String v) {
        if (v.equalsIgnoreCase("true")) return Boolean.TRUE;
        if (v.equalsIgnoreCase("false")) return Boolean.FALSE;
        if (v.equalsIgnoreCase("null")) return JSONObject.NULL;
        if (v.length() > 0 && (v.charAt(0) == '-' || (v.charAt(0) >= '0' && v.charAt(0) <= '9'))) {
            try {
                long n = Long.parseLong(v);
                if (Long.toString(n).equals(v)) return n == (int) n ? (Object) (int) n : (Object) n;
            } catch (NumberFormatException e) {
                try {
                    Double d = Double.valueOf(v);
                    if (!d.isInfinite() && !d.isNaN() && d.toString().equals(v)) return d;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return v;
    }

    private static void accumulate(JSONObject o, String key, Object value) throws JSONException {
        Object current = o.opt(key);
        if (current == null) {
            o.put(key, value);
        } else if (current instanceof JSONArray) {
            ((JSONArray) current).put(value);
        } else {
            JSONArray a = new JSONArray();
            a.put(current);
            a.put(value);
            o.put(key, a);
        }
    }

    private String attrValue() throws JSONException {
        char q = next();
        if (q == '"' || q == '\'') {
            int k = s.indexOf(q, i);
            if (k < 0) throw error("Unterminated string");
            String v = s.substring(i, k);
            i = k + 1;
            return unescape(v);
        }
        i--;
        int start = i;
        while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && "<>/=".indexOf(s.charAt(i)) < 0) i++;
        if (i == start) throw error("Missing value");
        return unescape(s.substring(start, i));
    }

    private String name() {
        int start = i;
        while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && "<>/=!?\"'".indexOf(s.charAt(i)) < 0) i++;
        return s.substring(start, i);
    }

    private String unescape(String t) throws JSONException {
        int amp = t.indexOf('&');
        if (amp < 0) return t;
        StringBuilder sb = new StringBuilder(t.length());
        int p = 0;
        while (amp >= 0) {
            sb.append(t, p, amp);
            int semi = t.indexOf(';', amp);
            int end = amp + 1;
            while (end < t.length() && (Character.isLetterOrDigit(t.charAt(end)) || t.charAt(end) == '#')) end++;
            if (semi != end) throw error("Missing ';' in XML entity: " + t.substring(amp, end));
            String e = t.substring(amp + 1, semi);
            if (e.equals("amp")) sb.append('&');
            else if (e.equals("lt")) sb.append('<');
            else if (e.equals("gt")) sb.append('>');
            else if (e.equals("quot")) sb.append('"');
            else if (e.equals("apos")) sb.append('\'');
            else if (e.startsWith("#")) {
                try {
                    boolean hex = e.length() > 1 && (e.charAt(1) == 'x' || e.charAt(1) == 'X');
                    sb.appendCodePoint(Integer.parseInt(e.substring(hex ? 2 : 1), hex ? 16 : 10));
                } catch (IllegalArgumentException bad) {
                    sb.append('&').append(e).append(';');
                }
            } else {
                sb.append('&').append(e).append(';');
            }
            p = semi + 1;
            amp = t.indexOf('&', p);
        }
        return sb.append(t, p, t.length()).toString();
    }

    private boolean skipPast(String t) {
        int k = s.indexOf(t, i);
        if (k < 0) {
            i = s.length();
            return false;
        }
        i = k + t.length();
        return true;
    }

    private void skipSpace() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private char next() throws JSONException {
        if (i >= s.length()) throw error("Misshaped element");
        return s.charAt(i++);
    }

    private JSONException error(String message) {
        return new JSONException(message + " at " + i);
    }
}
