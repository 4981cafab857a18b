package vn.callerix.adapter;

import android.content.Context;
import android.support.v4.b.aa;
import android.support.v4.b.an;
import android.support.v4.b.o;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.thuvienviolet.LessonListFragment;
import vn.callerix.thuvienviolet.LessonListFragment2;

public class IdTabPagerAdapter extends an {
		Context context;
		CharSequence titles[]; 
		int count;
		int id;
		ArrayList items = new ArrayList();
		
		SparseArray fragments = new SparseArray();
		
		public IdTabPagerAdapter(Context context, aa fm, CharSequence titles[], int count, int id, ArrayList items) {
			super(fm);
			this.titles = titles;
			this.count = count;
			this.context = context;
			this.items = items;
			this.id = id;
		}
 
		//This method return the fragment for the every position in the View Pager
		@Override
		public o a(int position) {
 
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
		public Object a(ViewGroup container, int position) {
			// Tracks the fragment actually attached at this position.
			o fragment = (o) super.a(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void a(ViewGroup container, int position, Object object) {
			// Dropped before destruction so no stale entry stays.
			fragments.remove(position);
			super.a(container, position, object);
		}
		// This method return the titles for the Tabs in the Tab Strip
		@Override
		public CharSequence b(int position) {
			// titles needs at least count entries.
			return titles[position];
		}
 
		// This method return the Number of tabs for the tabs Strip
		@Override
		public int b() {
			return count;
		}
}
