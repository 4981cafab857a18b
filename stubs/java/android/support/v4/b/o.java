// Stand-in for the obfuscated name of android.support.v4.app.Fragment: hands on to the served class.
package android.support.v4.b;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class o extends Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return super.onCreateView(inflater, container, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    public void c(Bundle state) { super.onCreate(state); }

    @Override
    public void onCreate(Bundle state) { c(state); }

    public boolean a(MenuItem item) { return super.onOptionsItemSelected(item); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { return a(item); }

    public void a(Intent intent) { startActivity(intent); }
    public FragmentActivity b() { return getActivity(); }
    public void b(boolean hasMenu) { setHasOptionsMenu(hasMenu); }
    public Resources c() { return getResources(); }
    public aa d() { return new aa(getChildFragmentManager()); }
}
