// Stand-in for the obfuscated name of android.support.v7.app.AppCompatActivity: hands on to the served class.
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class ag extends AppCompatActivity {
    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }

    public Object d() { return super.getLastCustomNonConfigurationInstance(); }

    public android.support.v4.b.aa g() { return new android.support.v4.b.aa(getSupportFragmentManager()); }

    public a_2 h() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
