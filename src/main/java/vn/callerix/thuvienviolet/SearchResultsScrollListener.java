/*
 * Paging hook for search results. The EndlessScrollListener base decides when more items are
 * needed, and onLoadMore forwards the page number it gives to the activity's loadPage.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.widget.RecyclerView;

import vn.callerix.adapter.EndlessScrollListener;

class SearchResultsScrollListener extends EndlessScrollListener
{
	final SearchResultsActivity searchResultsActivity;

    SearchResultsScrollListener(SearchResultsActivity searchResultsActivity, RecyclerView.LayoutManager layoutManager)
    {
        super(layoutManager);
        this.searchResultsActivity = searchResultsActivity;

    }

    @Override
    public void onLoadMore(int page)
    {
        searchResultsActivity.loadPage(page);
    }

}
