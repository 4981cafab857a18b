// Stand-in: the readable name of b.b.b_2 (org.json.JSONException); the one kind the b.b classes throw.
package b.b;

public class JsonException extends b_2 {
    public JsonException(String message) { super(message, null); }

    public JsonException(Throwable cause) { super(cause.getMessage(), cause); }
}
