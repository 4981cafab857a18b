/*
 * Runnable that blocks the thread running it for one second. It then finishes the splash screen
 * and starts MainActivity with FLAG_ACTIVITY_SINGLE_TOP.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;

class SplashDelayRunnable implements Runnable
{
	final SplashScreenActivity splashActivity;

    SplashDelayRunnable(SplashScreenActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    public void run()
    {
        try
        {
            Thread.sleep(1000);
            splashActivity.finish();
            Intent intent = new Intent(splashActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            splashActivity.startActivity(intent);
        }

        catch (InterruptedException e)
        {
            // An interrupt during the wait skips both finishing the splash screen and opening
            // MainActivity.
            e.printStackTrace();
        }
    }

}
