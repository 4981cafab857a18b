// Stand-in for the obfuscated name of org.apache.http.impl.client.DefaultHttpClient: hands on to the served class.
package b.a.b.h.b;

import java.io.IOException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

@SuppressWarnings("deprecation")
public class k extends DefaultHttpClient implements b.a.b.b.j {
    public HttpParams a() { return getParams(); }

    public b.a.b.s a(HttpUriRequest request) throws IOException { return new b.a.b.s(execute(request)); }
}
