package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import b.b.c;
import vn.callerix.thuvienviolet.CategoryTreeFragment;
import vn.callerix.thuvienviolet.LectureListFragment;

/**
 * Class tạo adapter cho tab page.<br/>
 * 
 * 
 */
public class ConfigTabPagerAdapter extends FragmentStatePagerAdapter {

	Context context;		// Context for Activity
	CharSequence titles[]; 	// Array for titles in context
	int count;				// Number of fragments
	private c settings = new c();

	// Array for fragments
	SparseArray fragments = new SparseArray();
	
	/**
	 * Default constructor
	 * @param context {@link Context} Activity context
	 * @param fm {@link aa} Fragment Manager
	 * @param titles {@link CharSequence[]} Array of titles for TabPage
	 * @param count {@link Integer} Number of fragment
	 * @param settings {@link c} Settings passed to the fragments
	 */
	public ConfigTabPagerAdapter(Context context, FragmentManager fm, CharSequence titles[], int count, c settings) {
		super(fm);
		this.titles = titles;
		this.count = count;
		this.context = context;
		this.settings = settings;
	}
		
		//This method return the fragment for the every position in the View Pager
		@Override
		public Fragment getItem(int position) {
 
			// Only position 0 gets the category tree; every other position gets a new lecture list
			// with the same settings.
			if(position == 0) // if the position is 0 we are returning the First tab
			{
				return CategoryTreeFragment.newInstance(context, settings);
			}
			else { // any other position returns the second tab
				return LectureListFragment.newInstance(context, settings);
			} 
		}
	 
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Stores the fragment the superclass actually attaches, which may be a restored
			// instance rather than a freshly created one.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed before the superclass tears it down, so the map never refers to a destroyed
			// fragment.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence getPageTitle(int position) {
			// titles must hold at least count entries, or this throws.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int getCount() {
			// count is taken as given and is not checked against titles.length.
			return count;
		}
}
