/*
 * Click handler tied to a SearchResultsActivity. Any click on its view finishes that activity and
 * leaves the search results screen.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class SearchResultsCloseListener implements View.OnClickListener
{
	final SearchResultsActivity searchResultsActivity;

    SearchResultsCloseListener(SearchResultsActivity searchResultsActivity)
    {
        this.searchResultsActivity = searchResultsActivity;
    }

    @Override
    public void onClick(View view)
    {
        searchResultsActivity.finish();
    }

}
