// Stand-in for the obfuscated name of android.support.v7.widget.StaggeredGridLayoutManager: hands on to the served class.
package android.support.v7.widget;

public class gk extends StaggeredGridLayoutManager {
    public gk(int spans, int orientation) { super(spans, orientation); }
}
