package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.b.aa;
import android.support.v4.b.an;
import android.support.v4.b.o;
import android.util.SparseArray;
import android.view.ViewGroup;

import vn.callerix.thuvienviolet.UserLessonFragment;
import vn.callerix.thuvienviolet.UserPostListFragment;

public class ParamTabPagerAdapter extends an {
		Context context;
		CharSequence titles[]; 
		int count;
		String param;

		SparseArray fragments = new SparseArray();
		
		
		public ParamTabPagerAdapter(Context context, aa fm, CharSequence titles[], int count, String param) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
			this.param = param;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public o a(int position) {
 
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
		public Object a(ViewGroup container, int position) {
			// Keeps a reference to each live fragment by position, recorded after the superclass
			// has created or restored it.
			o fragment = (o) super.a(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void a(ViewGroup container, int position, Object object) {
			// Dropped before the superclass destroys it, so the map only holds fragments that are
			// still in use.
			fragments.remove(position);
			super.a(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence b(int position) {
			// titles needs at least count entries, or this throws.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int b() {
			return count;
		}
}
