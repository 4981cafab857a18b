/*
 * Runnable that fills the about screen: it reads the app's version name into the activity, builds
 * HTML from it and loads that HTML into the activity's WebView.
 */
package vn.callerix.thuvienviolet;

import android.content.pm.PackageManager;

class AboutPageLoader implements Runnable {

    final AboutActivity activity;

    AboutPageLoader(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            activity.pendingText2 = activity.getVersionName();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the version lookup failed, pendingText2 keeps whatever value it held before.
        activity.pendingText = activity.buildHtml(activity.pendingText2);
        activity.webView.loadDataWithBaseURL(null, activity.pendingText, "text/html", "utf-8", null);
    }
}
