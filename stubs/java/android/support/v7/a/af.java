// Stand-in for the obfuscated name of android.support.v7.app.AlertDialog.Builder: hands on to the served class.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class af extends AlertDialog.Builder {
    public af(Context context) { super(context); }

    public af a(View title) { setCustomTitle(title); return this; }
    public af a(boolean cancelable) { setCancelable(cancelable); return this; }
    public af a(CharSequence title) { setTitle(title); return this; }
    public af a(CharSequence text, DialogInterface.OnClickListener l) { setPositiveButton(text, l); return this; }
    public ae b() { return new ae(create()); }
    public af b(View view) { setView(view); return this; }
    public af b(CharSequence message) { setMessage(message); return this; }
    public af b(CharSequence text, DialogInterface.OnClickListener l) { setNegativeButton(text, l); return this; }
    public ae c() { return new ae(show()); }
}
