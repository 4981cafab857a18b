// Stand-in for the obfuscated name of com.squareup.picasso.Picasso: wraps the served Picasso.
package a.a.a;

import android.content.Context;
import com.squareup.picasso.Picasso;

public class ak {
    final Picasso picasso;

    ak(Picasso picasso) { this.picasso = picasso; }

    public static ak a(Context context) { return new ak(Picasso.with(context)); }

    public RequestCreator a(String path) { return new RequestCreator(picasso.load(path)); }
}
