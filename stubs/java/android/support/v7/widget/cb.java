// Stand-in for the obfuscated name of android.support.v7.widget.DefaultItemAnimator: hands on to the served class.
package android.support.v7.widget;

public class cb extends DefaultItemAnimator {
}
