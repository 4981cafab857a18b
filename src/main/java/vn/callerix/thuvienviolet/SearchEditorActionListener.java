/*
 * Runs a search when the keyboard's search action is pressed. Only IME_ACTION_SEARCH passes the
 * current text of searchEditText to performSearch. Any other action returns false, so the default
 * editor handling still applies.
 */
package vn.callerix.thuvienviolet;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final MainActivity activity;

  SearchEditorActionListener(MainActivity target) {
    activity=target;
  }

  @Override
  public boolean onEditorAction(TextView p1, int p2, KeyEvent p3) {
    boolean handled = false;
    if (p2 == EditorInfo.IME_ACTION_SEARCH) {
		Log.d("info", "search");
		activity.performSearch(activity.searchEditText.getText().toString());
		handled = true;
	}
    return handled;
  }
}
