/*
 * Returns color_primary_green for every tab index, resolved through the application context of the
 * LessonsActivity held by the pager setup.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.slidingtab.TabColorizer;
import android.support.v4.content.ContextCompat;

class LessonsTabColorizer implements TabColorizer {
    final LessonsPagerSetup outer;

    LessonsTabColorizer(LessonsPagerSetup datapagersetup) {
        outer = datapagersetup;
    }

    @Override
    public int getIndicatorColor(int i) {
        return ContextCompat.getColor(outer.activity.getApplicationContext(), R.color.color_primary_green);
    }
}
