// Stand-in for the obfuscated name of android.support.v4.view.ViewPager.SimpleOnPageChangeListener: hands on to the served class.
package android.support.v4.view;

public class dy extends ViewPager.SimpleOnPageChangeListener {
    public void a(int position) { super.onPageSelected(position); }

    @Override public void onPageSelected(int position) { a(position); }
}
