/*
 * Opens DetailActivity for the post tapped in UserPostListFragment's grid, with the id as an int
 * extra "id" and the label as "name".
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.view.View;

import vn.callerix.model.Contact;

class UserPostClickListener
  implements ItemClickListener
{
  final UserPostListFragment fragment;

  UserPostClickListener(UserPostListFragment userpostlistfragment)
  {
    this.fragment = userpostlistfragment;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    // The id text was built from an integer in loadPosts, so parseInt gets it back; position
    // indexes the adapter's shared list.
    int post_id = Integer.parseInt(((Contact)fragment.posts.get(position)).getId());
    String topic_name = ((Contact)fragment.posts.get(position)).getLabel();
    Intent intent = new Intent(this.fragment.getActivity(), DetailActivity.class);
    intent.putExtra("id", post_id);
    intent.putExtra("name", topic_name);
    fragment.startActivity(intent);
  }
}
