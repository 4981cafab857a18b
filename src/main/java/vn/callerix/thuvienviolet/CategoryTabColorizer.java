/*
 * Gives every tab's indicator the same color_primary_green, whatever the index. The color is
 * resolved through the activity of the pager setup's owner fragment.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.slidingtab.TabColorizer;
import android.support.v4.content.ContextCompat;

class CategoryTabColorizer implements TabColorizer {
    final CategoryPagerSetup outer;

    CategoryTabColorizer(CategoryPagerSetup owner) {
        outer = owner;
    }

    @Override
    public int getIndicatorColor(int i) {
        return ContextCompat.getColor(outer.owner.getActivity(), R.color.color_primary_green);
    }
}
