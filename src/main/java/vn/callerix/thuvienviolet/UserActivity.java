/*
 * Shows a user's profile as a two-tab pager, with the starting tab and the display name taken from
 * the launching intent's extras. When no network is available, it passes the same extras to
 * NoNetworkActivity with the tag "user" and closes itself without building any views. Otherwise
 * onCreate inflates the layout, sets up the toolbar, builds the pager adapter and attaches it to
 * the sliding tab strip. onOptionsItemSelected turns the home button into back navigation.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import vn.callerix.adapter.SimpleTabPagerAdapter;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

public class UserActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Number of pages the adapter is told to create; it matches the two entries in tabTitles.
     */
    int pageCount = 2;
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    SimpleTabPagerAdapter pagerAdapter;

    // Titles of the tabs shown by the pager adapter
    CharSequence tabTitles[] = {"Đưa lên", "Tải về"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int initialTab = 0;
        // Get the extras from the intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "position" key makes getInt return 0, so the first tab is selected.
            initialTab = extras.getInt("position");
        }

        String fullname = extras != null ? extras.getString("fullname") : null;

        if (!AppUtils.isNetworkAvailable(this)) {
            // open NoNetworkActivity
            Intent noNetIntent = new Intent(UserActivity.this, NoNetworkActivity.class);

            noNetIntent.putExtra("activity", "user");
            noNetIntent.putExtra("fullname", fullname);
            noNetIntent.putExtra("position", initialTab);
            // The activity finishes before starting NoNetworkActivity, so it is not left on the
            // back stack, and onCreate ends here with no content view set.
            finish();

            startActivity(noNetIntent);
        } else {
            setContentView(R.layout.activity_user_tabbed);

            // Setup action bar
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Trang cá nhân của " + fullname);

            toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);

            if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_account_box_white_24dp);
            getSupportActionBar().setHomeButtonEnabled(true);

            // Setup the pager adapter
            viewPager = (ViewPager) findViewById(R.id.pager);
            tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
            pagerAdapter = new SimpleTabPagerAdapter(this,
                    getSupportFragmentManager(), tabTitles, pageCount);
            viewPager.setAdapter(pagerAdapter);

            // Setup tabs
            tabLayout.setDistributeEvenly(true);
            viewPager.setCurrentItem(initialTab);

            tabLayout.setCustomTabColorizer(new UserTabColorizer(this));

            // Attach the view pager to the tab strip
            tabLayout.setViewPager(viewPager);

            toolbar.setNavigationOnClickListener(new UserCloseListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The home button acts as back, and the event is reported as handled by returning
            // true.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
