/*
 * Opens DetailActivity for a tapped search result. It takes the id and name from the CardInfo at
 * the clicked position in the activity's results list and sends them as the "id" and "name"
 * extras.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.CardInfo;

class SearchResultItemClickListener implements ItemClickListener
{
	final SearchResultsActivity searchResultsActivity;

    SearchResultItemClickListener(SearchResultsActivity searchResultsActivity)
    {
        this.searchResultsActivity = searchResultsActivity;
    }

    public void onItemClick(View view, int position)
    {
        // position must index the same results list the adapter is displaying, otherwise the wrong
        // lecture or no lecture is found.
        int lectureId =  ((CardInfo) searchResultsActivity.results.get(position)).getId();
        String lectureName = ((CardInfo) searchResultsActivity.results.get(position)).getName();

        Intent intent = new Intent(searchResultsActivity, DetailActivity.class);
        intent.putExtra("id", lectureId);
        intent.putExtra("name", lectureName);

        searchResultsActivity.startActivity(intent);
    }

}
