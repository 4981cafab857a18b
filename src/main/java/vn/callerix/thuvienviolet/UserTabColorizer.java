/*
 * TabColorizer for the user screen. It returns the blue_background color for every tab, ignoring
 * position, and resolves the color through the application context.
 */
package vn.callerix.thuvienviolet;

import android.support.v4.content.ContextCompat;

import vn.callerix.slidingtab.TabColorizer;

class UserTabColorizer implements TabColorizer
{
	final UserActivity userActivity;

    UserTabColorizer(UserActivity userActivity)
    {
        this.userActivity = userActivity;
    }

    public int getIndicatorColor(int position)
    {
        return ContextCompat.getColor(userActivity.getApplicationContext(),
                R.color.blue_background);
    }

}
