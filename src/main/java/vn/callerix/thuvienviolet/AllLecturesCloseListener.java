/*
 * Click handler tied to an AllLecturesActivity. Any click on the view it is attached to finishes
 * that activity and closes the lectures screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class AllLecturesCloseListener implements View.OnClickListener
{
	final AllLecturesActivity allLecturesActivity;

    AllLecturesCloseListener(AllLecturesActivity allLecturesActivity)
    {
        this.allLecturesActivity = allLecturesActivity;
    }

    @Override
    public void onClick(View view)
    {
        allLecturesActivity.finish();
    }

}
