package vn.callerix.thuvienviolet;

public class DetailPageChangeListener extends android.support.v4.view.dy {
	final DetailActivity activity;
	
	public DetailPageChangeListener(DetailActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public void a(int position) {
    	DetailActivity.currentSlide = position;
    	if(activity.slides.size() > 0)
    		activity.pageCounter.setText((DetailActivity.currentSlide + 1) + "/" + activity.slides.size());
    }
}
