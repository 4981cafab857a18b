// Stand-in for the obfuscated name of org.apache.http.client.HttpClient: the calls the code makes on it.
package b.a.b.b;

import java.io.IOException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

public interface j {
    HttpParams a();

    b.a.b.s a(HttpUriRequest request) throws IOException;
}
