// Stand-in for the obfuscated name of org.apache.http.client.methods.HttpPost: hands on to the served class.
package b.a.b.b.c;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

public class j extends HttpPost {
    public j(String uri) { super(uri); }

    public void a(HttpEntity entity) { setEntity(entity); }

    public void b(String name, String value) { setHeader(name, value); }
}
