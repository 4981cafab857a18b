// Stand-in for the obfuscated name of android.support.v4.app.NotificationCompat.Builder: hands on to the served class.
package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class bn extends NotificationCompat.Builder {
    public bn(Context context) { super(context); }

    public Notification a() { return build(); }
    public bn a(PendingIntent intent) { setContentIntent(intent); return this; }
    public bn a(int icon) { setSmallIcon(icon); return this; }
    public bn a(int max, int progress, boolean indeterminate) { setProgress(max, progress, indeterminate); return this; }
    public bn a(CharSequence title) { setContentTitle(title); return this; }
    public bn b(CharSequence text) { setContentText(text); return this; }
}
