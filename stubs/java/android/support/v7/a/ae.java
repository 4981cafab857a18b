// Stand-in for the obfuscated name of android.support.v7.app.AlertDialog: wraps the dialog the served builder makes.
package android.support.v7.a;

import android.support.v7.app.AlertDialog;

public class ae {
    final AlertDialog dialog;

    ae(AlertDialog dialog) { this.dialog = dialog; }

    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
}
