package vn.callerix.httpclient;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import vn.callerix.api.ApiClient;

/**
 * Network helper of the plain-API screens. It is the twin of ApiClient and hands each call on to
 * it.
 */
public class HttpClientHelper {

    private Context context;

    public HttpClientHelper(Context context) {
        this.context = context;
    }

    /** GETs url and returns the XML reply as JSON (an empty object if the reply is unreadable). */
    public JSONObject getJson(String url) throws InterruptedException, ExecutionException {
        // A new ApiClient on each call. It holds only the context, so nothing carries over between
        // calls.
        return new ApiClient(context).fetchCardInfo(url);
    }

    /** Logs in with the user API; the map holds "session" on success. */
    public HashMap<String, String> getLoginInfo(String username, String password) {
        // Blocks until the POST ends. A failed request gives an empty map, not an exception.
        return new ApiClient(context).login(username, password);
    }

    /** Cleans a raw XML reply before XML.toJSONObject. */
    public static String formatXMLString(String xml) {
        return ApiClient.sanitizeText(xml);
    }
}
