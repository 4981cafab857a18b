package vn.callerix.thuvienviolet;

import vn.callerix.slidingtab.TabColorizer;

class ItemTabColorizer implements TabColorizer {
    final ItemPagerSetup outer;

    ItemTabColorizer(ItemPagerSetup datapagersetup) {
        outer = datapagersetup;
    }

    @Override
    public int getIndicatorColor(int i) {
        return android.support.v4.c.a_2.b(outer.activity.getApplicationContext(), R.color.color_primary_green);
    }
}
