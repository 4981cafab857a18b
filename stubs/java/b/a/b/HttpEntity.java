// Stand-in for org.apache.http.HttpEntity under its obfuscated package (its obfuscated name is not visible): wraps the served one.
package b.a.b;

import java.io.IOException;
import java.io.InputStream;

public class HttpEntity {
    final org.apache.http.HttpEntity entity;

    HttpEntity(org.apache.http.HttpEntity entity) { this.entity = entity; }

    public long c() { return entity.getContentLength(); }

    public InputStream f() throws IOException { return entity.getContent(); }

    @SuppressWarnings("deprecation")
    public void h() throws IOException { entity.consumeContent(); }
}
