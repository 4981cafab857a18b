/*
 * Tests the member info screen and the tabbed member and user lists behind it through Robolectric,
 * reaching them from a lecture's author link or from the home screen's drawer. The helpers
 * memberInfoOfAuthorOf and myLists drive the app to the right screen, and the tests follow
 * navigation by opening the next started intent with Screens.open. shownList finds the list on the
 * pager page currently in view. Screens.scrollToEnd and Screens.tap then page through that list
 * and tap it. The backend is reset before each test so that counts such as 41 uploads and 12
 * downloads hold.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Member info, a member's uploads and downloads, my uploads and downloads. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Before
    public void reset() {
        // Only the backend is reset here; each test opens the home screen itself through its
        // helpers or directly.
        Screens.resetBackend();
    }

    /** Member info opened from a lecture's author: the stand-in's name, gender, school, province and score. */
    @Test
    public void authorOpensMemberInfo() {
        MemberInfoActivity info = memberInfoOfAuthorOf(1002);
        // Lecture 1002's author reaches member info as authorId 57.
        assertEquals(57, info.authorId);
        String texts = Screens.texts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Lê Thu Hà"));
        assertEquals("Nữ", text(info, R.id.u_gender));
        assertEquals("980 điểm", text(info, R.id.u_score));
        // The ids don't match what they show: u_phone holds the province and u_money holds the
        // school.
        assertEquals("Hồ Chí Minh", text(info, R.id.u_phone));
        assertEquals("Trường THPT Lê Quý Đôn", text(info, R.id.u_money));
    }

    /** Member info's uploads entry: the member's 41 uploads, ten a page, with thumbnails, a tap opens the lecture. */
    @Test
    public void memberUploadsPageAndOpenLecture() {
        MemberInfoActivity info = memberInfoOfAuthorOf(1002);
        // The u_province entry opens the uploads tab: position 0, with the member id passed as a
        // String.
        info.findViewById(R.id.u_province).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(0, next.getIntExtra("position", -1));
        assertEquals("57", next.getStringExtra("memberId"));
        MemberActivity member = Screens.open(MemberActivity.class, next);
        RecyclerView list = shownList(member);
        // Waits for the thumbnails to load before reading the first row.
        Screens.settle(1000);
        android.view.ViewGroup first = (android.view.ViewGroup) list.getChildAt(0);
        // The row's only shown text is its title, followed by the newline that Screens.texts adds.
        assertEquals("Toán 1 - Các số 1, 2, 3, 4, 5\n", Screens.texts(first));
        assertNotNull("thumbnail", ((android.widget.ImageView) first.getChildAt(0)).getDrawable());
        // 41 uploads at ten a page take five pages; scrollToEnd stops when a round adds nothing or
        // after ten rounds.
        assertEquals(41, Screens.scrollToEnd(list));
        // Tapping position 0 starts DetailActivity with the lecture's int id and its title as the
        // name.
        Intent detail = Screens.tap(list, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1002, detail.getIntExtra("id", 0));
        assertEquals("Toán 1 - Các số 1, 2, 3, 4, 5", detail.getStringExtra("name"));
        // rebuilt by the system (as on a rotation) before its first load, with its tabs' views built again, it shows the same uploads
        org.robolectric.android.controller.ActivityController<MemberActivity> again =
                org.robolectric.Robolectric.buildActivity(MemberActivity.class, next).setup();
        again.recreate();
        Screens.settle(1500);
        BrowseTest.rebuildViews(again.get());
        Screens.settle(500);
        assertEquals("Toán 1 - Các số 1, 2, 3, 4, 5\n", Screens.texts(shownList(again.get()).getChildAt(0)));
    }

    /** Member info's downloads entry: the member's 12 downloads over two pages, a tap opens the lesson screen. */
    @Test
    public void memberDownloadsPageAndOpenLesson() {
        MemberInfoActivity info = memberInfoOfAuthorOf(1002);
        // The u_school entry opens the downloads tab, position 1.
        info.findViewById(R.id.u_school).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(1, next.getIntExtra("position", -1));
        MemberActivity member = Screens.open(MemberActivity.class, next);
        RecyclerView list = shownList(member);
        // Twelve downloads at ten a page span two pages.
        assertEquals(12, Screens.scrollToEnd(list));
        Intent detail = Screens.tap(list, 1);
        assertEquals(DetailLessonUserActivity.class.getName(), detail.getComponent().getClassName());
        // The downloads list opens DetailLessonUserActivity with the id passed as a String.
        assertEquals("1003", detail.getStringExtra("id"));
    }

    /** A member with no uploads and no downloads: both tabs show their empty view. */
    @Test
    public void memberWithoutItemsShowsEmptyViews() {
        // Opens the home screen first, then member info for member 56, who has nothing uploaded or
        // downloaded.
        Screens.home();
        MemberInfoActivity info = Screens.open(MemberInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberInfoActivity.class).putExtra("authorId", 56));
        info.findViewById(R.id.u_province).performClick();
        MemberActivity member = Screens.open(MemberActivity.class, Screens.nextStarted());
        String texts = Screens.texts(member.getWindow().getDecorView());
        // Both tabs' empty texts appear in the window at once, so both pages are built, not only
        // the one shown.
        assertTrue(texts, texts.contains("Thành viên Trần Thị Bình"));
        assertTrue(texts, texts.contains("Chưa có tài liệu nào được đưa lên"));
        assertTrue(texts, texts.contains("Chưa có tài liệu nào được tải về"));
    }

    /** Drawer "listpost" of a logged-in member: my uploads, paged, a tap opens the lecture. */
    @Test
    public void myUploadsFromDrawer() {
        // The listpost drawer item must open UserActivity at tab 0.
        UserActivity user = myLists(R.id.listpost, 0);
        RecyclerView list = shownList(user);
        assertEquals(41, Screens.scrollToEnd(list));
        // Position 40 is the last of the 41 uploads, listed only after all five pages have loaded.
        Intent detail = Screens.tap(list, 40);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1316, detail.getIntExtra("id", 0));
        assertEquals("Kỹ năng sống - Phòng tránh đuối nước", detail.getStringExtra("name"));
    }

    /** Drawer "listdown" of a logged-in member: my downloads from their own host, paged, a tap opens the lesson. */
    @Test
    public void myDownloadsFromDrawer() {
        // The listdown drawer item must open UserActivity at tab 1.
        UserActivity user = myLists(R.id.listdown, 1);
        RecyclerView list = shownList(user);
        assertEquals(12, Screens.scrollToEnd(list));
        Intent detail = Screens.tap(list, 0);
        assertEquals(DetailLessonUserActivity.class.getName(), detail.getComponent().getClassName());
        // Downloads open the lesson screen with a String id, unlike uploads, which pass an int.
        assertEquals("1001", detail.getStringExtra("id"));
        assertEquals("Toán 1 - Các số 1, 2, 3", detail.getStringExtra("name"));
    }

    private static MemberInfoActivity memberInfoOfAuthorOf(int lectureId) {
        Screens.home();
        // Passes only the int id extra, with no name, before tapping the author link.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", lectureId);
        DetailActivity detail = Screens.open(DetailActivity.class, open);
        detail.findViewById(R.id.fileAuthorDisplay).performClick();
        return Screens.open(MemberInfoActivity.class, Screens.nextStarted());
    }

    private static UserActivity myLists(int drawerItem, int tab) {
        // Writes the session through a new SessionManager before the home screen opens, so the
        // home screen finds this member logged in.
        new vn.callerix.util.SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("57", "thuha",
                "Lê Thu Hà", "s", "123456", "thuha@mail.example", "980", "200000", "ha.png", "0901111222", "female",
                "Hồ Chí Minh", "Trường THPT Lê Quý Đôn");
        MainActivity main = Screens.home();
        // Finds the drawer by its numeric id and fires the menu item as a tap on it would.
        NavigationView nav = (NavigationView) main.findViewById(2131361901);
        nav.getMenu().performIdentifierAction(drawerItem, 0);
        Intent next = Screens.nextStarted();
        assertEquals(tab, next.getIntExtra("position", -1));
        // The started intent carries the logged-in member's full name along with the tab position.
        assertEquals("Lê Thu Hà", next.getStringExtra("fullname"));
        return Screens.open(UserActivity.class, next);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of the pager's shown page. */
    private static RecyclerView shownList(Activity a) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.pager);
        // A ViewPager keeps neighbouring pages as children too; the one shown is the non-decor
        // child whose left edge equals the pager's horizontal scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            android.support.v4.view.ViewPager.LayoutParams lp = (android.support.v4.view.ViewPager.LayoutParams) page.getLayoutParams();
            if (!lp.isDecor && page.getLeft() == pager.getScrollX()) return find(page);
        }
        // Fails when no page lines up with the scroll, for example while the pager is mid-scroll.
        throw new AssertionError("no shown page");
    }

    private static RecyclerView find(View v) {
        // Depth-first search that returns the first RecyclerView at or below v, or null when there
        // is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
