/*
 * Pages through images. Each page inflates image_view_pager, has Picasso load the image URL of the
 * Token at its position into the ImageView, and is added to the pager. The inflated view itself
 * serves as the page's key object.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import vn.callerix.model.Token;
import vn.callerix.thuvienviolet.R;

public class ImagePagerAdapter extends PagerAdapter {

	Context context;
	private LayoutInflater inflater;
	ArrayList images = new ArrayList();

	public ImagePagerAdapter(Context context, ArrayList photos) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		images = photos;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// A plain identity check is enough, because instantiateItem returns the page view itself
		// as the key.
		return view == ((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageLayout = inflater.inflate(R.layout.image_view_pager, container, false);
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		// Each list entry must be a Token, or the cast fails; Picasso loads the image
		// asynchronously after the page is already returned.
		Picasso.with(context).load(((Token) images.get(position)).getImageUrl()).into(imageView);

		((ViewPager) container).addView(imageLayout, 0);
		return imageLayout;
	}

	/**
	 * Removes exactly the view object that instantiateItem returned, so the pager's children stay
	 * in step with its live pages.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
