/*
 * Handler for the splash screen. A message whose what is 0 starts MainActivity as single-top and
 * then finishes the splash activity. Any other value is passed only to the base Handler.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler
{
	final SplashScreenActivity splashActivity;

    SplashHandler(SplashScreenActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                Intent intent = new Intent(splashActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                break;
        }
        super.handleMessage(msg);
    }

}
