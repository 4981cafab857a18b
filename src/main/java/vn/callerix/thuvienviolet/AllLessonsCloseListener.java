/*
 * Click handler tied to an AllLessonsActivity. Any click on its view finishes that activity and
 * closes the lessons screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class AllLessonsCloseListener implements View.OnClickListener
{
	final AllLessonsActivity allLessonsActivity;

    AllLessonsCloseListener(AllLessonsActivity allLessonsActivity)
    {
        this.allLessonsActivity = allLessonsActivity;
    }

    @Override
    public void onClick(View view)
    {
        allLessonsActivity.finish();
    }

}
