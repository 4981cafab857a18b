package vn.callerix.util;

import android.app.Activity;

/**
 * Screen helpers of the plain-API screens.
 */
public class VioletUtil {

    /** Screen width in pixels (same as AppUtils.getScreenWidth). */
    public static float getPxWidth(Activity activity) {
        // An Activity is a Context, so it passes straight through.
        return AppUtils.getScreenWidth(activity);
    }
}
