/*
 * Shows the results of a search query as a three-column grid of lecture cards and appends further
 * pages through loadPage. onCreate reads the query and builds the views when a network is
 * available, then posts a delayed runnable; with no network it hands off to NoNetworkActivity.
 * handleIntent resolves the query, fetches page 1 through searchResults and installs the adapter
 * plus touch and scroll listeners, while loadPage appends later pages into the same results list.
 * searchResults runs SearchResultsLoadTask, waits for its response and turns qualifying items into
 * CardInfo objects whose entry id is cut from the item's link.
 */
package vn.callerix.thuvienviolet;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import vn.callerix.adapter.LectureListAdapter;
import vn.callerix.model.CardInfo;
import vn.callerix.util.AppUtils;

public class SearchResultsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    String query;
    RecyclerView.LayoutManager layoutManager;

    RecyclerView resultsView;
    LectureListAdapter resultsAdapter;
    TextView emptyView;
    ProgressBar progressBar;
    /**
     * Raw list of CardInfo objects; handleIntent replaces it on each search and loadPage appends
     * to it.
     */
    ArrayList results = new ArrayList();

    /**
     * Static, so the page number is shared by every instance of this activity; handleIntent resets
     * it to 1 and loadPage advances it only when a page yields results.
     */
    private static int page = 1;
    Handler handler = new Handler();

    /*
     * Search Results Activity shows the results of a search query and lets the
     * user page through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getStringExtra("query") != null) {
            query = getIntent().getStringExtra("query");
        } else {
            query = getIntent().getExtras().getString("query");
        }

        // Without a network none of the views are set up; the query is forwarded to
        // NoNetworkActivity instead.
        if (AppUtils.isNetworkAvailable(this)) {
            setContentView(R.layout.activity_search);

            // Setup empty view
            emptyView = (TextView) findViewById(R.id.txtNoResult);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            emptyView.setVisibility(View.GONE);

            // Setup action bar
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Kết quả tìm kiếm từ khóa: " + query);

            toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);

            // Setup search results view
            resultsView = (RecyclerView) findViewById(R.id.search_results);
            resultsView.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(this, 3);
            progressBar.setVisibility(View.VISIBLE);
            resultsView.setLayoutManager(layoutManager);

            Handler handler = new Handler();
            // The search is not started inside onCreate itself; a runnable holding this activity
            // is posted to run after one second (1000 ms), with the progress bar already visible.
            handler.postDelayed(new SearchIntentRunnable(this), 1000);

            toolbar.setNavigationOnClickListener(new SearchResultsCloseListener(this));
        } else {
            // open NoNetworkActivity
            Intent noNetIntent = new Intent(SearchResultsActivity.this, NoNetworkActivity.class);
            // Passes "search" as the activity extra together with the current query, so the
            // no-network screen receives both.
            noNetIntent.putExtra("activity", "search");
            noNetIntent.putExtra("query", query);
            // This activity finishes before the no-network screen is launched, so it does not stay
            // in the back stack.
            finish();

            startActivity(noNetIntent);
        }
    }

    /*
     * On creating options menu, find the SearchView element by its menu item
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Load menu resources
        getMenuInflater().inflate(R.menu.search_results, menu);

        // Attach the searchable configuration to the SearchView
        MenuItem item = menu.findItem(R.id.menuSearch);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        menu.findItem(R.id.menuCloseSearch);

        // Binds the SearchView to the searchable configuration registered for this same activity,
        // so queries typed here are addressed back to it.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(new ComponentName(this, SearchResultsActivity.class)));

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that later getIntent calls, such as in loadPage, see the new
        // search rather than the launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    final void handleIntent(Intent intent) {
        String query = null;
        // For ACTION_SEARCH the query sits under SearchManager.QUERY; any other intent must carry
        // a "query" extra, and its getExtras() must not be null.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);

            if (query == null) {
                query = intent.getExtras().getString(SearchManager.QUERY);
            }
        } else {
            query = intent.getExtras().getString("query");
        }

        // The assignment inside the call resets the shared page counter to 1 before the first page
        // is fetched.
        results = searchResults(query, page = 1);

        // An empty list, including the one returned after a failure, shows the no-results text
        // instead of the grid.
        if (results.size() > 0) {
            emptyView.setVisibility(View.GONE);
            resultsView.setVisibility(View.VISIBLE);
            // A fresh adapter is built over the new results list on each search.
            resultsAdapter = new LectureListAdapter(this, results);
            resultsView.setAdapter(resultsAdapter);
            resultsView.setItemAnimator(new DefaultItemAnimator());

            // Add click listener to the elements
            resultsView.addOnItemTouchListener(new RecyclerItemTouchListener(
                    this,
                    new SearchResultItemClickListener(this)
            ));

            // Add scroll listener to RecyclerView
            resultsView.addOnScrollListener(new SearchResultsScrollListener(
                    this,
                    layoutManager
            ));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            resultsView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs SearchResultsLoadTask with the query and page as strings and blocks through get() until
     * it finishes. Any of the caught exceptions yields an empty list, so callers always receive a
     * list, never null.
     */
    public ArrayList searchResults(String query, int page) {
        ArrayList resultsList = new ArrayList();
        SearchResultsLoadTask loadTask = new SearchResultsLoadTask(this);
        b.b.c responseObject = new b.b.c();

        try {
            responseObject = (b.b.c) loadTask.execute(new String[]{query, "" + page}).get();

            // Nothing is read unless the task returned a response object; a null response gives an
            // empty list.
            if (responseObject != null && responseObject.b() > 0) {
                b.b.c searchInfo = responseObject.d
                        ("searchInformation");

                if (searchInfo.b("totalResults") > 0) {

                    // An item becomes a card only when it passes each nested check below and its
                    // link contains entry_id; all other items are skipped without notice.
                    b.b.a_2 itemArray = responseObject.c("items");

                    for (int i = 0; i < itemArray.a(); i++) {

                        b.b.c lectureObject = itemArray.b(i);

                        if (lectureObject.f("pagemap")) {
                            b.b.c pageMap = lectureObject.d("pagemap");

                            if (pageMap.f("metatags")) {
                                b.b.a_2 metaTagsArray = pageMap.c("metatags");
                                b.b.c metaTags = metaTagsArray.b(0);

                                if (metaTags.b() > 3) {
                                    String url = lectureObject.e("link");

                                    if (url.contains("entry_id")) {
                                        String split[] = url.split("/entry_id/");
                                        // the entry id follows "/entry_id/" in the link
                                        int entryId;

                                        // For a link ending in /entry_id/12345/view, split[1] is
                                        // "12345/view", which is cut at the next slash to give
                                        // 12345; a link ending in /entry_id/678 gives 678
                                        // directly.
                                        if (split[1].contains("/")) {
                                            String split2[] = split[1].split("/");
                                            entryId = Integer.parseInt(split2[0]);
                                        } else {
                                            entryId = Integer.parseInt(split[1]);
                                        }

                                        // Each card carries the entry id plus the title and
                                        // og:image values read from the item's metatags.
                                        CardInfo aLecture = new CardInfo();
                                        String title = metaTags.e("title");
                                        String image = metaTags.e("og:image");

                                        aLecture.setEntryId(entryId);
                                        aLecture.setTitle(title);
                                        aLecture.setImageUrl(image);

                                        resultsList.add(aLecture);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (b.b.b_2 | InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // A failure discards any cards collected before it, so a partly built page is not
            // returned.
            resultsList = new ArrayList();
        }

        return resultsList;
    }

    /**
     * Appends the given page of results to the list already on screen. The page counter moves to
     * that page only if it produced at least one card, so an empty page leaves both the list and
     * the counter unchanged.
     */
    public void loadPage(int page) {
        String query;
        // Both branches read SearchManager.QUERY from getIntent(), which onNewIntent keeps
        // current.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            query = getIntent().getStringExtra(SearchManager.QUERY);
        } else {
            query = getIntent().getExtras().getString(SearchManager.QUERY);
        }
        ArrayList moreResults = new ArrayList();
        moreResults = searchResults(query, page);

        if (moreResults.size() > 0) {
            for (int i = 0; i < moreResults.size(); i++) {
                results.add((CardInfo) moreResults.get(i));
            }

            // notifyDataSetChanged redraws the whole grid after the append.
            resultsAdapter.notifyDataSetChanged();
            SearchResultsActivity.page = page;
        }
    }
}
