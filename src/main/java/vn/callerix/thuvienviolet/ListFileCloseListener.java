/*
 * Closes ListFileActivity when the clicked view is tapped.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class ListFileCloseListener
  implements View.OnClickListener
{
  final ListFileActivity activity;

  ListFileCloseListener(ListFileActivity listfileactivity)
  {
    this.activity = listfileactivity;
  }

  public void onClick(View paramView) {
 	activity.finish();
  }
}
