package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Class lắng nghe khi cuộn tới cuối RecyclerView.<br/>
 * Dùng việc cập nhật thêm item cho Adapter
 * @see android.support.v7.widget.RecyclerView.OnScrollListener
 *
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
	
	public static String TAG = EndlessScrollListener.class.getSimpleName();
    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    
	// The total number of items in the data set
	int totalItemCount;
	// The total number of visible items
	int visibleItemCount;
	// First visible item position, read from the layout manager
	int spanCount;

    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        spanCount = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        // loading starts true and clears only when the item total grows past the last recorded
        // total. A load that adds no items keeps further loads blocked.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Loads more when the items not on screen fit within spanCount plus 5. With 40 items and 2
        // spans, 12 visible gives 28 > 7, so nothing loads; 34 visible gives 6 <= 7, so it loads.
        if (!loading && ((totalItemCount - visibleItemCount) <= (spanCount + visibleThreshold)))
        {
            // End has been reached
            currentPage++;
            onLoadMore(currentPage);
            // Set after the request so that further scrolling cannot ask for the same page again
            // before new items arrive.
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page);
}
