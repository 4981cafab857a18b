package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.b.aa;
import android.support.v4.b.an;
import android.support.v4.b.o;
import android.util.SparseArray;
import android.view.ViewGroup;

import vn.callerix.thuvienviolet.MyPostListFragment;
import vn.callerix.thuvienviolet.UserLessonsFragment;

public class SimpleTabPagerAdapter extends an {
		Context context;
		CharSequence titles[]; 
		int count;

		SparseArray fragments = new SparseArray();
		public SimpleTabPagerAdapter(Context context, aa fm, CharSequence titles[], int count) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public o a(int position) {
 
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
		public Object a(ViewGroup container, int position) {
			// The fragment the superclass creates or restores is recorded so it can be reached by
			// position.
			o fragment = (o) super.a(container, position);
			fragments.put(position, fragment);
			return fragment;
		}
		
		@Override
		public void a(ViewGroup container, int position, Object object) {
			// Cleared before destruction, so stale fragments are not kept.
			fragments.remove(position);
			super.a(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence b(int position) {
			// titles must have at least count entries.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int b() {
			return count;
		}
}
