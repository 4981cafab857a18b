package vn.callerix.thuvienviolet;

import vn.callerix.adapter.EndlessScrollListener;

class ListScrollListener extends EndlessScrollListener
{
  final AllLecturesSetupRunnable setupRunnable;

  ListScrollListener(AllLecturesSetupRunnable alllecturessetuprunnable, android.support.v7.widget.ep gridlayoutmanager)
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
