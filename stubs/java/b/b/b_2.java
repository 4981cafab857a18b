// Stand-in for the obfuscated name of org.json.JSONException (unchecked, as in JSON-java); every one thrown is a JsonException.
package b.b;

public class b_2 extends RuntimeException {
    b_2(String message, Throwable cause) { super(message, cause); }
}
