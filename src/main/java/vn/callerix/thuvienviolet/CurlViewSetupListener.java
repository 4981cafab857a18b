/*
 * On each size change of the curl view, reapplies view mode 1 and margins of 0.1 on all four
 * sides.
 */
package vn.callerix.thuvienviolet;

import fi.harism.curl.CurlView;

class CurlViewSetupListener implements CurlView.SizeChangedObserver {

	final FullActivity activity;
	
	CurlViewSetupListener(final FullActivity activity) {
		this.activity = activity;
	}
	@Override
    public void onSizeChanged(int width, int height) {
		// single page mode
		activity.curlView.setViewMode(1);
		activity.curlView.setMargins(0.1f, 0.1f, 0.1f, 0.1f);
	}

}
