// Stand-in for the obfuscated name of org.apache.http.client.params.HttpClientParams: hands on to the served class.
package b.a.b.b.d;

import org.apache.http.client.params.HttpClientParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("deprecation")
public class b_2 {
    public static void a(HttpParams params, boolean redirecting) { HttpClientParams.setRedirecting(params, redirecting); }
}
