package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import vn.callerix.thuvienviolet.UserLessonFragment;
import vn.callerix.thuvienviolet.UserPostListFragment;

public class ParamTabPagerAdapter extends FragmentStatePagerAdapter {
		Context context;
		CharSequence titles[]; 
		int count;
		String param;

		SparseArray fragments = new SparseArray();
		
		
		public ParamTabPagerAdapter(Context context, FragmentManager fm, CharSequence titles[], int count, String param) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
			this.param = param;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public Fragment getItem(int position) {
 
			// Every position other than 0 creates the second fragment, so count must not exceed
			// the tabs handled here.
			if(position == 0) // if the position is 0 we are returning the First tab
			{
				return UserPostListFragment.newInstance(context, param);
			}
			else { // any other position returns the second tab
				
				return UserLessonFragment.newInstance(context, param);
			} 
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Keeps a reference to each live fragment by position, recorded after the superclass
			// has created or restored it.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Dropped before the superclass destroys it, so the map only holds fragments that are
			// still in use.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence getPageTitle(int position) {
			// titles needs at least count entries, or this throws.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int getCount() {
			return count;
		}
}
