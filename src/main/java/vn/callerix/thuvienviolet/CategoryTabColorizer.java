package vn.callerix.thuvienviolet;

import vn.callerix.slidingtab.TabColorizer;

class CategoryTabColorizer implements TabColorizer {
    final CategoryPagerSetup outer;

    CategoryTabColorizer(CategoryPagerSetup owner) {
        outer = owner;
    }

    @Override
    public int getIndicatorColor(int i) {
        return android.support.v4.c.a_2.b(outer.owner.b(), R.color.color_primary_green);
    }
}
