// Stand-in for com.squareup.picasso.RequestCreator under its obfuscated package (its obfuscated name is not visible): wraps the served one.
package a.a.a;

import android.widget.ImageView;

public class RequestCreator {
    final com.squareup.picasso.RequestCreator request;

    RequestCreator(com.squareup.picasso.RequestCreator request) { this.request = request; }

    public RequestCreator a(int placeholderId) { request.placeholder(placeholderId); return this; }

    public void a(ImageView target) { request.into(target); }
}
