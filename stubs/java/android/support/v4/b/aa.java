// Stand-in for the obfuscated name of android.support.v4.app.FragmentManager: wraps the manager the served library makes.
package android.support.v4.b;

import android.support.v4.app.FragmentManager;

public class aa {
    final FragmentManager manager;

    public aa(FragmentManager manager) { this.manager = manager; }

    public ao a() { return new ao(manager.beginTransaction()); }
    public boolean d() { return manager.popBackStackImmediate(); }
}
