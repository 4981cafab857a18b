// Stand-in for the obfuscated name of org.apache.http.client.entity.UrlEncodedFormEntity: hands on to the served class.
package b.a.b.b.b;

import java.io.UnsupportedEncodingException;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

public class a_2 extends UrlEncodedFormEntity {
    public a_2(List<? extends NameValuePair> pairs, String charset) throws UnsupportedEncodingException { super(pairs, charset); }
}
