/*
 * Callback for a tapped list item: it receives the tapped child view and that child's adapter
 * position.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

public interface ItemClickListener {

	void onItemClick(View p1, int p2);
	
}
