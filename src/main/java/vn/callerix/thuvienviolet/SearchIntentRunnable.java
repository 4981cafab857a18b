/*
 * Runnable that hands SearchResultsActivity's intent to handleIntent. It calls getIntent when run
 * rather than when built, so it uses whatever intent the activity holds at that moment.
 */
package vn.callerix.thuvienviolet;

class SearchIntentRunnable implements Runnable
{
	final SearchResultsActivity searchResultsActivity;

    SearchIntentRunnable(SearchResultsActivity searchResultsActivity)
    {
        this.searchResultsActivity = searchResultsActivity;
    }

    public void run()
    {
        searchResultsActivity.handleIntent(searchResultsActivity.getIntent());
    }

}
