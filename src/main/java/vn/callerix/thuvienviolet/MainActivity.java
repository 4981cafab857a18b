/*
 * Hosts the app's main screen. When a network is available, onCreate reads the stored session,
 * sets up the toolbar, the navigation drawer and its header, and shows LessonTabFragment, then
 * shows or hides drawer items by login state; otherwise it hands off to NoNetworkActivity.
 * toggleSearchBar swaps the action bar title for a search field and tracks this in searchVisible,
 * which onBackPressed checks so Back first closes the field. Back also uses exitPending and a
 * delayed Handler task to need a second press to exit. Queries reach SearchResultsActivity either
 * through the menu SearchView's searchable info or through performSearch.
 */
package vn.callerix.thuvienviolet;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import com.squareup.picasso.Picasso;
import vn.callerix.circleimageview.CircleImageView;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across instances of this activity; each onCreate that finds a
     * network overwrites it with a MainDrawerToggle bound to the current drawer and toolbar.
     */
    public static ActionBarDrawerToggle drawerToggle;
    /**
     * Static session store, assigned only in the networked branch of onCreate, so the no-network
     * branch leaves whatever value it already held.
     */
    public static SessionManager sessionManager;
    /**
     * Search EditText Box
     */
    EditText searchEditText;
    /**
     * Menu item in the main options menu for starting a search.
     */
    private MenuItem searchItem;
    /**
     * Flag recording whether SearchBar is displayed or not.
     */
    private boolean searchVisible = false;
    /**
     * Flag indicating a confirmation of exit is pending
     */
    boolean exitPending = false;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Created with the activity and used only to post the delayed reset of exitPending.
     */
    private Handler handler = new Handler();
    /**
     * Session details read once in onCreate; the drawer decides login state from the "session" key
     * and reads "fullname", "email" and "avatar" for the header.
     */
    HashMap<String, String> userInfo = null;
    public static DrawerLayout drawerLayout;

    /**
     * Flips between the plain title bar and the custom search layout; the hide branch uses the
     * searchEditText found by the previous show call.
     */
    protected void toggleSearchBar() {
        ActionBar actionBar = getSupportActionBar();
        if (searchVisible) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is dismissed through the search field's window token, so closing search
            // does not leave it on screen.
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            searchItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_search_white_24dp));
            searchVisible = false;
        } else {
            // Show the custom search layout in the action bar.
            actionBar.setDisplayShowCustomEnabled(true);
            // search_bar is set anew on each show, so the EditText is looked up again below and
            // gets a fresh editor-action listener.
            actionBar.setCustomView(R.layout.search_bar);

            actionBar.setDisplayShowTitleEnabled(false);
            searchEditText = (EditText) actionBar.getCustomView().findViewById(R.id.edtSearch);
            searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
            // showSoftInput acts on the view holding input focus, so the focus request has to come
            // first.
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
            searchItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_clear_white_24dp));
            searchVisible = true;
        }
    }


    /**
     * Change behavior of hardware BACK key if the SearchBar is visible.  In this case, return to
     * the simple Action Bar without search field.  Otherwise, a second press within two seconds
     * is required to exit.
     */
    @Override
    public void onBackPressed() {
        // With the search bar open, Back only closes it; no fragment is popped and exitPending is
        // left unchanged.
        if (searchVisible) {
            toggleSearchBar();
        } else {
            // Outside search, each press first pops the top back-stack entry, if there is one, and
            // then applies the two-press exit rule.
            getSupportFragmentManager().popBackStackImmediate();
            if (exitPending) {
                exitPending = false;
                finish();
            } else {
                // The first press sets the flag and schedules the reset 2000 ms later: a second
                // press at 1.5 s finds it true and finishes, while one at 2.5 s finds it cleared
                // and starts over.
                exitPending = true;

                Toast.makeText(this, "Nhấn lại lần nữa để thoát ứng dụng !", Toast.LENGTH_SHORT).show();
                // the handler is only used to have a delayed cleanup operation of the
                // exit flag.
                handler.postDelayed(new ClearRunningFlagRunnable(this), 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The network check gates all setup; without connectivity no views or listeners are wired
        // and the activity is replaced by NoNetworkActivity.
        if(AppUtils.isNetworkAvailable(this)) {
            sessionManager = new SessionManager(this);
            userInfo = sessionManager.getSessionDetails();
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            navigationView = (NavigationView) findViewById(R.id.navigation_view);
            View header = navigationView.getHeaderView(0);
            CircleImageView avatar = (CircleImageView) header.findViewById(R.id.avatar);
            TextView name = (TextView) header.findViewById(R.id.username);
            TextView email = (TextView) header.findViewById(R.id.email);
            navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
            drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer);
            drawerLayout.setDrawerListener(drawerToggle);
            // syncState aligns the toggle's indicator with the drawer's current open or closed
            // state once the listener is attached.
            drawerToggle.syncState();
            // Show the start fragment
            LessonTabFragment tabsFragment = new LessonTabFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, tabsFragment);
            fragmentTransaction.commit();
            // Account-only drawer items and the header name and email start hidden; the logged-in
            // block below shows them again and hides login and register instead.
            navigationView.getMenu().findItem(R.id.myaccount).setVisible(false);
            navigationView.getMenu().findItem(R.id.logout).setVisible(false);
            navigationView.getMenu().findItem(R.id.listpost).setVisible(false);
            navigationView.getMenu().findItem(R.id.listdown).setVisible(false);
            navigationView.getMenu().findItem(R.id.listfile).setVisible(false);
            name.setVisibility(View.INVISIBLE);
            email.setVisibility(View.INVISIBLE);
            // Only a present, non-null "session" value counts as logged in; the key alone is not
            // enough.
            if (userInfo.containsKey("session") && userInfo.get("session") != null) {
                String user_full_name = (String) userInfo.get("fullname");
                // A missing email key falls back to an empty string, while a missing fullname
                // leaves null as the name text.
                String user_email = (userInfo.containsKey("email")) ? (String) userInfo.get("email") : "";
                navigationView.getMenu().findItem(R.id.login).setVisible(false);
                navigationView.getMenu().findItem(R.id.register).setVisible(false);
                navigationView.getMenu().findItem(R.id.myaccount).setVisible(true);
                navigationView.getMenu().findItem(R.id.logout).setVisible(true);
                navigationView.getMenu().findItem(R.id.listpost).setVisible(true);
                navigationView.getMenu().findItem(R.id.listdown).setVisible(true);
                navigationView.getMenu().findItem(R.id.listfile).setVisible(true);
                name.setVisibility(View.VISIBLE);
                email.setVisibility(View.VISIBLE);
                name.setText(user_full_name);
                email.setText(user_email);
                String url_default = "http://d2.callerix.vn/uploads/thumbnails/photo/no_photo.jpg";
                String avatar_url = url_default;
                if (userInfo.containsKey("avatar")) {
                    avatar_url = (String) userInfo.get("avatar");
                    if (avatar_url == null || avatar_url.isEmpty()) {
                        avatar_url = url_default;
                    } else {
                        if (!avatar_url.startsWith("https://")
                                && !avatar_url.startsWith("http://")) {
                            avatar_url = "http://d2.callerix.vn/uploads/thumbnails/photo/" + avatar_url;
                        }
                    }
                }
                // Picasso shows the no_avatar drawable until the URL has loaded.
                Picasso.with(this).load(avatar_url).placeholder(R.drawable.no_avatar).into(avatar);
            }
        }else{
            Intent intent = new Intent(this,NoNetworkActivity.class);
            // Tags the intent with "main" under the "activity" key, identifying this screen as the
            // origin.
            intent.putExtra("activity","main");
            finish();
            startActivity(intent);
        }
    }
    /**
     * initialize the contents of the Activity's standard options menu.
     * @param menu the Options menu in which you place your items.
     *
     * @return true for the menu to be displayed; if you return false it will not be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu has to be inflated before menu_search can be found in it.
        getMenuInflater().inflate(R.menu.main, menu);

        // locate the MenuItem holding the SearchView
        MenuItem item = menu.findItem(R.id.menu_search);

        // fetch reference to the search manager
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        // Fetch reference to the SearchView
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(item);
        MenuItem searchItem = menu.findItem(R.id.action_settings);

        // Send searches to SearchResultsActivity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, SearchResultsActivity.class)));

        return true;
    }


    /**
     * Called if the user selects one of the options in the Options menu.
     * @param item the MenuItem that the user selected
     * @return true if the item was handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Only action_settings is claimed, and no action is taken for it; any other id returns
        // false.
        switch (item.getItemId()) {

            case R.id.action_settings:
                handled = true;
                break;

        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // apply the custom transition animation
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Sends the raw query string under the "query" extra to SearchResultsActivity, separately from
     * the SearchView route.
     */
    void performSearch(String query) {
        Intent intent = new Intent(this, SearchResultsActivity.class);
        intent.putExtra("query", query);
        startActivity(intent);
    }

    private void handleExtra(String id) {
    }
}
