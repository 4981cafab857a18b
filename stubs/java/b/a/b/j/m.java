// Stand-in for the obfuscated name of org.apache.http.message.BasicNameValuePair: hands on to the served class.
package b.a.b.j;

import org.apache.http.message.BasicNameValuePair;

public class m extends BasicNameValuePair {
    public m(String name, String value) { super(name, value); }
}
