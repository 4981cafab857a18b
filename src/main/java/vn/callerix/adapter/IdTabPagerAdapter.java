package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.thuvienviolet.LessonListFragment;
import vn.callerix.thuvienviolet.LessonListFragment2;

public class IdTabPagerAdapter extends FragmentStatePagerAdapter {
		Context context;
		CharSequence titles[]; 
		int count;
		int id;
		ArrayList items = new ArrayList();
		
		SparseArray fragments = new SparseArray();
		
		public IdTabPagerAdapter(Context context, FragmentManager fm, CharSequence titles[], int count, int id, ArrayList items) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
			this.items = items;
			this.id = id;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public Fragment getItem(int position) {
 
			// Position 0 uses LessonListFragment2; all other positions use LessonListFragment,
			// which also gets items.
			if(position == 0) // if the position is 0 we are returning the First tab
			{
				return LessonListFragment2.newInstance(context, id);
			}
			else {

				return LessonListFragment.newInstance(context, id, items);
			} 
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Tracks the fragment actually attached at this position.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Dropped before destruction so no stale entry stays.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence getPageTitle(int position) {
			// titles needs at least count entries.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int getCount() {
			return count;
		}
}
