/*
 * Tests search from the home screen's toolbar and from the results screen's own SearchView through
 * Robolectric. The ManifestSearchManager shadow builds SearchableInfo from the searchable XML
 * named in the activity's manifest meta-data, which lets the SearchView send an ACTION_SEARCH
 * intent. submit types a query, submits it and returns that intent. The tests then open that
 * intent or deliver it with newIntent, and page through the results grid with Screens.scrollToEnd.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

import vn.callerix.model.CardInfo;

/** Search from the home screen's toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchTest.ManifestSearchManager.class)
public class SearchTest {
    @Before
    public void reset() {
        // Resets the backend so that hit counts such as 37 and 18 hold in every test.
        Screens.resetBackend();
    }


    /** Robolectric's SearchManager knows no searchable activity; this one reads it from the manifest as the platform does. */
    @Implements(SearchManager.class)
    public static class ManifestSearchManager extends ShadowSearchManager {
        @Implementation
        protected android.app.SearchableInfo getSearchableInfo(android.content.ComponentName name) {
            try {
                android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
                // Reads the activity's android.app.searchable meta-data, the resource id of its
                // searchable XML; when the entry is absent, Bundle.getInt gives 0 and the getXml
                // call fails.
                int xml = app.getPackageManager().getActivityInfo(name, android.content.pm.PackageManager.GET_META_DATA)
                        .metaData.getInt("android.app.searchable");
                android.content.res.XmlResourceParser p = app.getResources().getXml(xml);
                // Advances to the first start tag, the searchable element, so that the attribute
                // set reads that element's attributes.
                while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
                // SearchableInfo's constructor taking a context, attribute set and component is
                // not public, so it is looked up and made accessible by reflection.
                java.lang.reflect.Constructor<android.app.SearchableInfo> c = android.app.SearchableInfo.class.getDeclaredConstructor(
                        android.content.Context.class, android.util.AttributeSet.class, android.content.ComponentName.class);
                c.setAccessible(true);
                return c.newInstance(app, android.util.Xml.asAttributeSet(p), name);
            } catch (Exception e) {
                // Any failure, such as missing meta-data or a bad resource, surfaces as an
                // IllegalStateException wrapping the cause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** "toán" has 37 hits: ten a page, paging on scroll, a tap opens that lecture; a query with none shows the empty view. */
    @Test
    public void searchListsPagesOpensLectureAndShowsEmptyView() {
        // Submits from the toolbar that the home screen finds by numeric id, and checks the sent
        // intent's action and target before opening the results.
        Intent search = submit((Toolbar) Screens.home().findViewById(2131361899), R.id.menu_search, "toán");
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        SearchResultsActivity results = Screens.open(SearchResultsActivity.class, search);
        RecyclerView grid = (RecyclerView) results.findViewById(R.id.search_results);
        // 37 hits at ten a page need four pages.
        assertEquals(37, Screens.scrollToEnd(grid));
        // Reads the card at index 12 before tapping, so the started intent's id and name can be
        // matched to it.
        CardInfo card = (CardInfo) results.results.get(12);
        Intent detail = Screens.tap(grid, 12);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(card.getId(), detail.getIntExtra("id", 0));
        assertTrue(card.getName(), card.getName().toLowerCase().contains("toán"));
        assertEquals(card.getName(), detail.getStringExtra("name"));

        // A copy of the search intent with a query that has no hits must show txtNoResult and hide
        // the grid.
        SearchResultsActivity none = Screens.open(SearchResultsActivity.class,
                new Intent(search).putExtra(SearchManager.QUERY, "xyzkhongco"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtNoResult).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.search_results).getVisibility());
    }

    /** The screen's own SearchView: each new search replaces the results, from its first page, and pages its own query. */
    @Test
    public void newSearchOnSameScreen() {
        Screens.home();
        // Starts with a query that has no hits, so the later searches must bring the grid back and
        // hide the empty text.
        ActivityController<SearchResultsActivity> c = Robolectric.buildActivity(SearchResultsActivity.class,
                new Intent(Intent.ACTION_SEARCH).setClass(org.robolectric.RuntimeEnvironment.getApplication(),
                        SearchResultsActivity.class).putExtra(SearchManager.QUERY, "khongco")).setup();
        Screens.settle(1500);
        SearchResultsActivity screen = c.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoResult).getVisibility());
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.search_results);
        for (String query : new String[]{"toán", "Tiếng Việt"}) {
            // The results screen's SearchView sits under a different menu item id than the home
            // screen's.
            Intent again = submit((Toolbar) screen.findViewById(R.id.toolbar), R.id.menuSearch, query);
            assertEquals(SearchResultsActivity.class.getName(), again.getComponent().getClassName());
            // Delivers the intent to the existing activity as a new intent instead of opening
            // another instance.
            c.newIntent(again);
            Screens.settle(1500);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.txtNoResult).getVisibility());
            // "toán" pages to 37 and "Tiếng Việt" to 18, so the second search replaced the first
            // one's results rather than adding to them.
            assertEquals(query, query.equals("toán") ? 37 : 18, Screens.scrollToEnd(grid));
        }
        // Every result left on the screen must start with the second query's words.
        for (Object o : screen.results) assertTrue(((CardInfo) o).getName().startsWith("Tiếng Việt"));
    }

    /** Types the query into the toolbar's SearchView and submits it; the intent it sends. */
    private static Intent submit(Toolbar toolbar, int item, String query) {
        // Runs pending main-thread work before the toolbar menu item is looked up.
        Screens.settle(200);
        SearchView view = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(item));
        // The action view is expanded before the query is set; passing true to setQuery submits
        // it, and the resulting intent is read as the next started activity.
        MenuItemCompat.expandActionView(toolbar.getMenu().findItem(item));
        view.setQuery(query, true);
        Intent next = Screens.nextStarted();
        // Fails when the submit started no activity.
        assertNotNull("search sent nothing", next);
        return next;
    }
}
