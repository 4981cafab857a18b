/*
 * Opens the member profile screen for a comment's author when the author name is tapped. The
 * author id goes in the "authorId" extra as an int.
 */
package vn.callerix.adapter;

import android.content.Intent;
import android.view.View;

import vn.callerix.thuvienviolet.MemberInfoActivity;

class AuthorClickListener implements View.OnClickListener {

    private final String authorId;
    final DeletableCommentAdapter adapter;

    AuthorClickListener(DeletableCommentAdapter adapter, String authorId) {

        this.adapter = adapter;
        this.authorId = authorId;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(this.adapter.context,
                MemberInfoActivity.class);

        // authorId is stored as a String but sent as an int, so a non-numeric authorId makes
        // parseInt throw before startActivity runs.
        intent.putExtra("authorId", Integer.parseInt(authorId));

        this.adapter.context.startActivity(intent);
    }

}
