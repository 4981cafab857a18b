// Stand-in for the obfuscated name of fi.harism.curl.CurlView.PageProvider (page-curl library, not served).
package fi.harism.curl;

public interface h {
    int a();

    void a(e page, int width, int height, int index);
}
