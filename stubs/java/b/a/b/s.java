// Stand-in for the obfuscated name of org.apache.http.HttpResponse: wraps the served response.
package b.a.b;

import org.apache.http.HttpResponse;

public class s {
    final HttpResponse response;

    public s(HttpResponse response) { this.response = response; }

    public StatusLine a() { return new StatusLine(response.getStatusLine()); }

    public HttpEntity b() { return response.getEntity() == null ? null : new HttpEntity(response.getEntity()); }

    public Header d(String name) {
        org.apache.http.Header h = response.getLastHeader(name);
        return h == null ? null : new Header(h);
    }
}
