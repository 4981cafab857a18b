// Stand-in for the obfuscated name of org.json.XML: hands on to the one converter in org.json.XML and gives its result as Preferences.
package b.b;

import org.json.JSONException;

public class h {
    public static c b(String xml) {
        try {
            return (c) c.conv(org.json.XML.toJSONObject(xml));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }
}
