// Stand-in for the obfuscated name of fi.harism.curl.CurlPage (page-curl library, not served): holds the page's front and back bitmaps.
package fi.harism.curl;

import android.graphics.Bitmap;

public class e {
    Bitmap front, back;

    /** side 1 front, 2 back, 3 both. */
    public void a(Bitmap texture, int side) {
        if ((side & 1) != 0) front = texture;
        if ((side & 2) != 0) back = texture;
    }
}
