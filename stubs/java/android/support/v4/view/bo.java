// Stand-in for the obfuscated name of android.support.v4.view.PagerAdapter: hands on to the served class.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class bo extends PagerAdapter {
    public abstract int b();
    public abstract boolean a(View view, Object item);

    public Object a(ViewGroup container, int position) { return super.instantiateItem(container, position); }
    public void a(ViewGroup container, int position, Object item) { super.destroyItem(container, position, item); }

    @Override public int getCount() { return b(); }
    @Override public boolean isViewFromObject(View view, Object item) { return a(view, item); }
    @Override public Object instantiateItem(ViewGroup container, int position) { return a(container, position); }
    @Override public void destroyItem(ViewGroup container, int position, Object item) { a(container, position, item); }
}
