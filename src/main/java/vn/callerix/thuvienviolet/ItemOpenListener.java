/*
 * Opens the detail screen for a tapped lecture. It looks up the lecture at the tapped position in
 * the lectures list held by the adapter's activity, then sends that lecture's id and name to
 * DetailActivity.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

class ItemOpenListener implements ItemClickListener {
  final AllLecturesSetupRunnable adapter;

  ItemOpenListener(AllLecturesSetupRunnable target) {
    adapter = target;
  }

  @Override
  public void onItemClick(View p1, int p2) {
	// The position indexes the activity's lectures list directly, so it must be a valid index into
	// that list when the tap arrives.
	int id = adapter.activity.lectures.get(p2).getId();
	String name = adapter.activity.lectures.get(p2).getName();
	Intent intent = new Intent(adapter.activity, DetailActivity.class);
	intent.putExtra("id", id);
	intent.putExtra("name", name);
	adapter.activity.startActivity(intent);
  }
}
