package vn.callerix.thuvienviolet;

/**
 * Sets up the curl view once its size is known.
 */
class CurlViewSetupListener implements fi.harism.curl.j {

	final FullActivity activity;
	
	CurlViewSetupListener(final FullActivity activity) {
		this.activity = activity;
	}
	@Override
    public void a(int width, int height) {
		// single page mode
		activity.curlView.setViewMode(1);
		// Leaves a 0.1 margin on every side of the curl view.
		activity.curlView.a(0.1f, 0.1f, 0.1f, 0.1f);
	}

}
