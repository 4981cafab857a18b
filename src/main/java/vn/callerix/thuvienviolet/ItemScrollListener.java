/*
 * Scroll listener for ItemListFragment that tells the fragment's adapter to rebind all items on
 * every scroll callback; scroll state changes go only to the default handler.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

// Refreshes the list's items while it scrolls
class ItemScrollListener extends RecyclerView.OnScrollListener
{
   final ItemListFragment fragment;
   
   ItemScrollListener(ItemListFragment fragment)
   {
      this.fragment = fragment;
   }
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		fragment.recyclerView.getAdapter().notifyDataSetChanged();
	}
}
