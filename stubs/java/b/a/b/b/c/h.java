// Stand-in for the obfuscated name of org.apache.http.client.methods.HttpGet: hands on to the served class.
package b.a.b.b.c;

import org.apache.http.client.methods.HttpGet;

public class h extends HttpGet {
    public h(String uri) { super(uri); }
}
