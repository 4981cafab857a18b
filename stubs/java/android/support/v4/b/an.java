// Stand-in for the obfuscated name of android.support.v4.app.FragmentStatePagerAdapter: hands on to the served class.
package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public abstract class an extends FragmentStatePagerAdapter {
    public an(aa manager) { super(manager.manager); }

    public abstract o a(int position);
    public abstract int b();

    public Object a(ViewGroup container, int position) { return super.instantiateItem(container, position); }
    public void a(ViewGroup container, int position, Object item) { super.destroyItem(container, position, item); }
    public CharSequence b(int position) { return super.getPageTitle(position); }

    @Override public Fragment getItem(int position) { return a(position); }
    @Override public int getCount() { return b(); }
    @Override public Object instantiateItem(ViewGroup container, int position) { return a(container, position); }
    @Override public void destroyItem(ViewGroup container, int position, Object item) { a(container, position, item); }
    @Override public CharSequence getPageTitle(int position) { return b(position); }
}
