package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import vn.callerix.thuvienviolet.MyPostListFragment;
import vn.callerix.thuvienviolet.UserLessonsFragment;

public class SimpleTabPagerAdapter extends FragmentStatePagerAdapter {
		Context context;
		CharSequence titles[]; 
		int count;

		SparseArray fragments = new SparseArray();
		public SimpleTabPagerAdapter(Context context, FragmentManager fm, CharSequence titles[], int count) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public Fragment getItem(int position) {
 
			// Any position other than 0 returns the second fragment, so only two distinct tabs
			// exist.
			if(position == 0) // if the position is 0 we are returning the First tab
			{
				return MyPostListFragment.newInstance(context);
			}
			else { // any other position returns the second tab
				
				return UserLessonsFragment.newInstance(context);
				
			} 
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The fragment the superclass creates or restores is recorded so it can be reached by
			// position.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Cleared before destruction, so stale fragments are not kept.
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
