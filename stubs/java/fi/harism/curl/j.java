// Stand-in for the obfuscated name of fi.harism.curl.CurlView.SizeChangedObserver (page-curl library, not served).
package fi.harism.curl;

public interface j {
    void a(int width, int height);
}
