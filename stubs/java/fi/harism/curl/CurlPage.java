// Stand-in for fi.harism.curl.CurlPage (page-curl library, not served): holds the page's front and back bitmaps.
package fi.harism.curl;

import android.graphics.Bitmap;

public class CurlPage {
    Bitmap front, back;

    /** side 1 front, 2 back, 3 both. */
    public void setTexture(Bitmap texture, int side) {
        if ((side & 1) != 0) front = texture;
        if ((side & 2) != 0) back = texture;
    }
}
