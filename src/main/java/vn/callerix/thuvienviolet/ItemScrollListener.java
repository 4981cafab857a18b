package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

// Refreshes the list's items while it scrolls
class ItemScrollListener extends android.support.v7.widget.et
{
   final ItemListFragment fragment;
   
   ItemScrollListener(ItemListFragment fragment)
   {
      this.fragment = fragment;
   }
	@Override
	public void a(RecyclerView recyclerView, int newState) {
		super.a(recyclerView, newState);
	}
	
	@Override
	public void a(RecyclerView recyclerView, int dx, int dy) {
		super.a(recyclerView, dx, dy);

		fragment.recyclerView.getAdapter().notifyDataSetChanged();
	}
}
