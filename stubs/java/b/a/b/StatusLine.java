// Stand-in for org.apache.http.StatusLine under its obfuscated package (its obfuscated name is not visible): wraps the served one.
package b.a.b;

public class StatusLine {
    final org.apache.http.StatusLine line;

    StatusLine(org.apache.http.StatusLine line) { this.line = line; }

    public int b() { return line.getStatusCode(); }
}
