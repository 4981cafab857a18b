// Stand-in for the obfuscated name of android.support.v4.content.ContextCompat: hands on to the served class.
package android.support.v4.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 {
    public static Drawable a(Context context, int id) { return ContextCompat.getDrawable(context, id); }
    public static int b(Context context, int id) { return ContextCompat.getColor(context, id); }
}
