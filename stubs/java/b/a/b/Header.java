// Stand-in for org.apache.http.Header under its obfuscated package (its obfuscated name is not visible): wraps the served one.
package b.a.b;

public class Header {
    final org.apache.http.Header header;

    Header(org.apache.http.Header header) { this.header = header; }

    public String d() { return header.getValue(); }
}
