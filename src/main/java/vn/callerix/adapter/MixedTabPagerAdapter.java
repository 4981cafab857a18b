package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

import b.b.c;
import vn.callerix.thuvienviolet.ItemListFragment;
import vn.callerix.thuvienviolet.LessonTreeFragment;

public class MixedTabPagerAdapter extends FragmentStatePagerAdapter {
		Context context;
		CharSequence titles[]; 
		int count;
		ArrayList items = new ArrayList();
		c settings = new c();
		
		SparseArray fragments = new SparseArray();
		
		public MixedTabPagerAdapter(Context context, FragmentManager fm, CharSequence titles[], int count, c settings, ArrayList items) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
			this.settings = settings;
			this.items = items;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public Fragment getItem(int position) {
 
			// Position 0 shows the lesson tree; every other position shows the item list built
			// from items.
			if(position == 0) // if the position is 0 we are returning the First tab
			{
				return LessonTreeFragment.newInstance(settings, context);
			}
			else { // any other position returns the second tab

				return ItemListFragment.newInstance(items, context);
			} 
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Records the fragment attached for this position, which may be a restored one.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed first so the map only holds fragments still attached.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence getPageTitle(int position) {
			// titles must have at least count entries.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int getCount() {
			return count;
		}
}
