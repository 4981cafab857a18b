// Stand-in for the obfuscated name of android.support.v4.app.FragmentTransaction: wraps the served transaction.
package android.support.v4.b;

import android.support.v4.app.FragmentTransaction;

public class ao {
    final FragmentTransaction tx;

    ao(FragmentTransaction tx) { this.tx = tx; }

    public int a() { return tx.commit(); }
    public ao b(int containerId, o fragment) { tx.replace(containerId, fragment); return this; }
}
