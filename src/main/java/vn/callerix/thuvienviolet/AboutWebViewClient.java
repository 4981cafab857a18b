package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vn.callerix.util.AppUtils;

class AboutWebViewClient extends WebViewClient {
    /**
     * Activity used for the Play Store check, the package name and launching the store intent.
     */
    final AboutActivity activity;

    AboutWebViewClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView this URL was handled here, so the custom scheme is
        // never loaded as a page; returning false lets it load.
        if(url.startsWith("rating://")) {
            if(AppUtils.isPlayStoreInstalled(activity)) {
                final Uri marketUri = Uri.parse(Build.VERSION.SDK_INT >= 11 ?
                        ("market://details?id=" + activity.getApplication().getPackageName()) : ("https://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName()));
                Intent marketLaunch = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                activity.startActivity(marketLaunch);
            } else {
                AppUtils.showMessage(activity, "CH Play chưa được cài đặt trên thiết bị của bạn");
            }
            return true;
        } else if(url.startsWith("updating://")) {
            if(AppUtils.isPlayStoreInstalled(activity)) {
                final Uri marketUri = Uri.parse(Build.VERSION.SDK_INT >= 11 ?
                        ("market://details?id=" + activity.getApplication().getPackageName()) : ("https://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName()));
                Intent marketLaunch = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                activity.startActivity(marketLaunch);
            } else {
                AppUtils.showMessage(activity, "CH Play chưa được cài đặt trên thiết bị của bạn");
            }
            return true;
        }
        return false;
    }
}
