/*
 * Drives endless scrolling for a grid by handing each page number the base listener asks for to
 * the activity held by the setup runnable.
 */
package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;
import android.support.v7.widget.RecyclerView;

class ListScrollListener extends EndlessScrollListener
{
  final AllLecturesSetupRunnable setupRunnable;

  ListScrollListener(AllLecturesSetupRunnable alllecturessetuprunnable, RecyclerView.LayoutManager gridlayoutmanager)
  {
    super(gridlayoutmanager);

    this.setupRunnable = alllecturessetuprunnable;
  }

  @Override
  public void onLoadMore(int current_page)
  {
    setupRunnable.activity.loadPage(current_page);
  }
}
