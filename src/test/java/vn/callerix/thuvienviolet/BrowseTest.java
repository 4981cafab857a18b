/*
 * Robolectric tests drive the browsing screens: the home tabs, category and item screens, lesson
 * screens, lecture grids, the offline retry page, single-entry replies and fragments whose views
 * are rebuilt. A list is found by the type of its adapter. Rows are either tapped as shown, with
 * real touch events, or built fresh through the adapter to reach their button listeners. Every
 * started Intent is checked for its screen class and its "id" and "name" extras. Paging is checked
 * by scrolling until a list stops growing, then reading the scroll listener's currentPage by
 * reflection.
 */
package vn.callerix.thuvienviolet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.callerix.adapter.CategoryAdapter;
import vn.callerix.adapter.EndlessScrollListener;
import vn.callerix.adapter.LectureListAdapter;
import vn.callerix.adapter.LessonAdapter;
import vn.callerix.adapter.NoteAdapter;
import vn.callerix.adapter.NoteListAdapter;
import vn.callerix.adapter.TopicAdapter;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Before
    public void reset() {
        // The backend is reset before each test so the category tree, lecture counts and pages
        // match the fixed values asserted below.
        Screens.resetBackend();
    }


    /** Home tab "Thư mục": the top categories; one with children opens ItemActivity, a leaf the lecture grid. */
    @Test
    public void categoryTreeOpensItemOrLectures() {
        RecyclerView tree = list(Screens.home(), NoteAdapter.class);
        // The home tree lists six top categories; only the first three names are checked, in
        // order.
        assertEquals(6, tree.getAdapter().getItemCount());
        String texts = Screens.texts(tree);
        assertTrue(texts, texts.startsWith("Tiểu học\nTrung học cơ sở\nTrung học phổ thông\n"));

        Intent item = tap(tree, 0);
        assertStarts(ItemActivity.class, 101, "Tiểu học", item);
        // The "item" extra carries the tapped category's children as a JSON string, which includes
        // a child's "text" entry.
        assertTrue(item.getStringExtra("item"), item.getStringExtra("item").contains("\"text\":\"Lớp 3\""));
        // The fifth top category has no children, so tapping it opens the lecture grid instead of
        // ItemActivity.
        assertStarts(AllLecturesActivity.class, 105, "Kỹ năng sống", tap(tree, 4));
    }

    /** Home tab "Bài giảng": each category with its total and three cards; cards, title and "more" open the right screen. */
    @Test
    public void lecturePreviewsOpenDetailAndCategories() {
        RecyclerView rv = list(Screens.home(), CategoryAdapter.class);
        assertEquals(6, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        // A preview row reads its upper-cased category name with the lecture total, the titles of
        // three lectures and the "more" label.
        assertEquals("TIỂU HỌC (37 bài)\nToán 1 - Các số 1, 2, 3\nToán 1 - Các số 1, 2, 3, 4, 5\nToán 1 - Bé hơn, dấu <\nXem thêm\n",
                Screens.texts(first));
        // The card, the title and the image of a preview each open the same lecture; three
        // different parts are tapped to cover them.
        assertStarts(DetailActivity.class, 1001, "Toán 1 - Các số 1, 2, 3", click(first, R.id.card_view1));
        assertStarts(DetailActivity.class, 1002, "Toán 1 - Các số 1, 2, 3, 4, 5", click(first, R.id.txtLecture2));
        assertStarts(DetailActivity.class, 1003, "Toán 1 - Bé hơn, dấu <", click(first, R.id.imgView3));
        // The category title opens ItemActivity for a category with children (row 0) and the
        // lecture grid for a leaf (row 4).
        assertStarts(ItemActivity.class, 101, "Tiểu học", click(first, R.id.txtView));
        // The "more" button of the fourth category opens its lessons screen.
        assertStarts(LessonsActivity.class, 104, "Toán 9 - Ôn thi vào lớp 10", click(row(rv, 3), R.id.btnMore));
        assertStarts(AllLecturesActivity.class, 105, "Kỹ năng sống", click(row(rv, 4), R.id.txtView));
    }

    /** ItemActivity: its tree tab opens a child's lessons or lectures; its lectures tab previews the children. */
    @Test
    public void itemScreenShowsChildren() {
        // Tapping the second top category starts an ItemActivity; its Intent is kept to rebuild
        // the screen further down.
        Intent open = tap(list(Screens.home(), NoteAdapter.class), 1);
        ItemActivity item = Screens.open(ItemActivity.class, open);
        RecyclerView tree = list(item, NoteListAdapter.class);
        assertEquals("Toán 6\nNgữ văn 6\n", Screens.texts(tree));
        assertStarts(LessonsActivity.class, 211, "Toán 6", tap(tree, 0));
        assertStarts(AllLecturesActivity.class, 212, "Ngữ văn 6", tap(tree, 1));
        RecyclerView previews = list(item, CategoryAdapter.class);
        // The lectures tab shows one preview for each of the two children.
        assertEquals(2, previews.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(previews, 0)).startsWith("TOÁN 6 (6 bài)\nToán 6 - Tập hợp. Phần tử của tập hợp\n"));
        assertStarts(DetailActivity.class, 1306, "Ngữ văn 6 - Con Rồng cháu Tiên", click(row(previews, 1), R.id.card_view1));

        // brought back by the system in a new process, where no home screen has run yet, it lists the same children
        org.robolectric.android.controller.ActivityController<ItemActivity> shown =
                org.robolectric.Robolectric.buildActivity(ItemActivity.class, open).setup();
        // The screen's lists fill in after settling, and only then is its state saved.
        Screens.settle(1500);
        android.os.Bundle state = new android.os.Bundle();
        shown.saveInstanceState(state);
        // Clearing this static of MainActivity stands in for a new process, where the home screen
        // never ran.
        MainActivity.drawerToggle = null;
        // The screen is built again from the same Intent with the saved state, as the system
        // restores it.
        ItemActivity back = org.robolectric.Robolectric.buildActivity(ItemActivity.class, open).setup(state).get();
        assertEquals("Toán 6\nNgữ văn 6\n", Screens.texts(list(back, NoteListAdapter.class)));
    }

    /** A child that has children of its own opens another ItemActivity, which lists them. */
    @Test
    public void itemScreenOpensDeeperCategory() {
        ItemActivity item = Screens.open(ItemActivity.class, tap(list(Screens.home(), NoteAdapter.class), 2));
        Intent deeper = tap(list(item, NoteListAdapter.class), 0);
        // The first child of the third category has children of its own, so it opens another
        // ItemActivity and not a lessons screen.
        assertStarts(ItemActivity.class, 221, "Vật lý 10", deeper);
        ItemActivity physics = Screens.open(ItemActivity.class, deeper);
        assertEquals("Chương 1: Động học chất điểm\nChương 2: Động lực học chất điểm\n",
                Screens.texts(list(physics, NoteListAdapter.class)));
        RecyclerView previews = list(physics, CategoryAdapter.class);
        // Only one of the two chapters has a preview, so a child without lectures is left out of
        // the previews.
        assertEquals(1, previews.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(previews, 0)).startsWith("CHƯƠNG 1: ĐỘNG HỌC CHẤT ĐIỂM (3 bài)\n"));
    }

    /** LessonsActivity: "Mục lục" opens a lesson's lectures; the lessons tab shows lessons with lectures and pages on. */
    @Test
    public void lessonsScreenListsAndPagesLessons() throws Exception {
        LessonsActivity lessons = Screens.open(LessonsActivity.class,
                click(row(list(Screens.home(), CategoryAdapter.class), 3), R.id.btnMore));
        RecyclerView toc = list(lessons, TopicAdapter.class);
        // The table of contents lists seven lessons, including one with no lectures.
        assertEquals(7, toc.getAdapter().getItemCount());
        Intent all = tap(toc, 1);
        assertStarts(AllLessonsActivity.class, 104, "Bài 2: Căn thức bậc hai và hằng đẳng thức", all);
        // The tapped position is 1 and the "lesson" extra is 2, so the extra numbers lessons from
        // one.
        assertEquals(2, all.getIntExtra("lesson", 0));

        RecyclerView rv = list(lessons, LessonAdapter.class);
        View first = row(rv, 0);
        assertTrue(Screens.texts(first), Screens.texts(first).startsWith("CHƯƠNG I - BÀI 1: CĂN BẬC HAI (3 bài)\nToán 9 - Căn bậc hai\n"));
        assertStarts(DetailActivity.class, 1202, "Toán 9 - Luyện tập căn bậc hai", click(first, R.id.card_view2));
        assertEquals(6, scrollToEnd(rv)); // page 2: lessons 6 and 7, but 7 has no lectures and is left out
        // Page 3 was asked for and added nothing, so the listener stopped there.
        assertEquals(3, pagesAsked(rv));
        View sixth = row(rv, 5);
        assertTrue(Screens.texts(sixth), Screens.texts(sixth).startsWith("CHƯƠNG III - BÀI 1: PHƯƠNG TRÌNH BẬC NHẤT HAI ẨN (2 bài)\n"));
        Intent lesson6 = click(sixth, R.id.txtView);
        assertStarts(AllLessonsActivity.class, 104, "Chương III - Bài 1: Phương trình bậc nhất hai ẩn", lesson6);
        // The "more" title of the sixth row passes lesson number 6.
        assertEquals(6, lesson6.getIntExtra("lesson", 0));
    }

    /** AllLecturesActivity: a grid of 30, the next page on scroll, a tap opens the lecture. */
    @Test
    public void lectureGridPagesAndOpensDetail() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AllLecturesActivity.class).putExtra("id", 201).putExtra("name", "Lớp 1");
        AllLecturesActivity grid = Screens.open(AllLecturesActivity.class, start);
        RecyclerView rv = list(grid, LectureListAdapter.class);
        // The first page of the grid holds 30 lectures.
        assertEquals(30, rv.getAdapter().getItemCount());
        assertStarts(DetailActivity.class, 1002, "Toán 1 - Các số 1, 2, 3, 4, 5", tap(rv, 1));
        // Page 2 adds two lectures; page 3 adds none, so 32 is final and currentPage stays at 3.
        assertEquals(32, scrollToEnd(rv));
        assertEquals(3, pagesAsked(rv));
        // The 32nd lecture, at position 31, is the last lecture of page 2.
        assertEquals("Tiếng Việt 1 - Bài 16: Ôn tập cuối tuần", Screens.texts(rv.getLayoutManager().findViewByPosition(31)).trim());
    }

    /** AllLessonsActivity: the lectures of one lesson; a page past the last adds nothing and paging stops. */
    @Test
    public void lessonGridOpensDetailAndStopsPaging() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AllLessonsActivity.class)
                .putExtra("id", 104).putExtra("lesson", 1).putExtra("name", "Chương I - Bài 1: Căn bậc hai");
        RecyclerView rv = list(Screens.open(AllLessonsActivity.class, start), LectureListAdapter.class);
        assertEquals("Toán 9 - Căn bậc hai\nToán 9 - Luyện tập căn bậc hai\nToán 9 - Căn bậc hai số học\n", Screens.texts(rv));
        assertStarts(DetailActivity.class, 1203, "Toán 9 - Căn bậc hai số học", tap(rv, 2));
        // The lesson holds three lectures; page 2 adds nothing, so paging stops with currentPage
        // at 2.
        assertEquals(3, scrollToEnd(rv));
        assertEquals(2, pagesAsked(rv));
    }

    /** LecturesActivity: only its own offline page's retry starts it; it lists the category's lectures. */
    @Test
    public void lecturesScreenFromRetryListsCategory() {
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), NoNetworkActivity.class)
                .putExtra("activity", "lectures").putExtra("id", 105).putExtra("name", "Kỹ năng sống");
        NoNetworkActivity page = Screens.open(NoNetworkActivity.class, offline);
        WebView web = (WebView) page.findViewById(R.id.not_avi_webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "retry://"));
        Intent start = Screens.nextStarted();
        assertStarts(LecturesActivity.class, 105, "Kỹ năng sống", start);
        RecyclerView rv = list(Screens.open(LecturesActivity.class, start), LectureListAdapter.class);
        // The leaf category holds four lectures; the fourth one is tapped below.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).startsWith("Kỹ năng sống - Kỹ năng giao tiếp\n"));
        assertStarts(DetailActivity.class, 1317, "Kỹ năng sống - An toàn giao thông", tap(rv, 3));
    }

    /** A reply listing one entry (an object, not an array) still shows it on each screen. */
    @Test
    public void singleEntryRepliesShowTheirEntry() {
        String lecture = "Mẫu giáo lớn - Làm quen với chữ o, ô, ơ\n";
        MainActivity home = Screens.home();
        RecyclerView sections = list(home, CategoryAdapter.class);
        // The sixth category has a single lecture, so its preview shows one title between the
        // header and "more".
        assertEquals("GIÁO DỤC MẦM NON (1 bài)\n" + lecture + "Xem thêm\n", Screens.texts(row(sections, 5)));
        // The second and third cards are hidden rather than left empty.
        assertEquals(View.GONE, row(sections, 5).findViewById(R.id.card_view2).getVisibility());
        assertEquals(View.GONE, row(sections, 5).findViewById(R.id.card_view3).getVisibility());

        LectureListFragment one = LectureListFragment.newInstance(home,
                b.b.h.b("<tree id=\"0\"><item id=\"c_106\" text=\"Giáo dục mầm non\"><item id=\"c_241\" text=\"Mẫu giáo lớn\"/></item></tree>"));
        // commitNow attaches the fragment at once, so its recyclerView exists for the checks that
        // follow.
        home.getSupportFragmentManager().beginTransaction().add(one, "one").commitNow();
        assertEquals(1, one.recyclerView.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(one.recyclerView, 0)).startsWith("GIÁO DỤC MẦM NON (1 bài)\n" + lecture));

        Intent open = tap(list(home, NoteAdapter.class), 5);
        assertStarts(ItemActivity.class, 106, "Giáo dục mầm non", open);
        ItemActivity item = Screens.open(ItemActivity.class, open);
        RecyclerView tree = list(item, NoteListAdapter.class);
        assertEquals("Mẫu giáo lớn\n", Screens.texts(tree));
        RecyclerView previews = list(item, CategoryAdapter.class);
        assertEquals(1, previews.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(previews, 0)).startsWith("MẪU GIÁO LỚN (1 bài)\n" + lecture));

        Intent lessonsStart = tap(tree, 0);
        assertStarts(LessonsActivity.class, 241, "Mẫu giáo lớn", lessonsStart);
        LessonsActivity lessons = Screens.open(LessonsActivity.class, lessonsStart);
        assertEquals("Chủ đề 1: Làm quen với chữ cái\n", Screens.texts(list(lessons, TopicAdapter.class)));
        assertTrue(Screens.texts(row(list(lessons, LessonAdapter.class), 0)).startsWith("CHỦ ĐỀ 1: LÀM QUEN VỚI CHỮ CÁI (1 bài)\n" + lecture));

        Intent grid = new Intent(RuntimeEnvironment.getApplication(), AllLecturesActivity.class).putExtra("id", 241).putExtra("name", "Mẫu giáo lớn");
        assertEquals(lecture, Screens.texts(list(Screens.open(AllLecturesActivity.class, grid), LectureListAdapter.class)));
        // The same Intent is sent to LecturesActivity, so both grids are checked against the same
        // one-entry reply.
        grid.setClass(RuntimeEnvironment.getApplication(), LecturesActivity.class);
        assertEquals(lecture, Screens.texts(list(Screens.open(LecturesActivity.class, grid), LectureListAdapter.class)));
    }

    /** Tabs whose views are destroyed and built again (detached, then attached) show their lists again. */
    @Test
    public void tabsBuildTheirViewsAgain() {
        MainActivity home = Screens.home();
        // Every fragment of the home screen loses its views and gets them back before the lists
        // are looked up again.
        rebuildViews(home);
        assertEquals(6, list(home, NoteAdapter.class).getAdapter().getItemCount());
        assertEquals(6, list(home, CategoryAdapter.class).getAdapter().getItemCount());
        ItemActivity item = Screens.open(ItemActivity.class, tap(list(home, NoteAdapter.class), 1));
        rebuildViews(item);
        assertEquals("Toán 6\nNgữ văn 6\n", Screens.texts(list(item, NoteListAdapter.class)));
        assertEquals(2, list(item, CategoryAdapter.class).getAdapter().getItemCount());
        LessonsActivity lessons = Screens.open(LessonsActivity.class, tap(list(item, NoteListAdapter.class), 0));
        rebuildViews(lessons);
        // The lesson lists are checked only for being non-empty after the rebuild.
        assertTrue(list(lessons, TopicAdapter.class).getAdapter().getItemCount() > 0);
        assertTrue(list(lessons, LessonAdapter.class).getAdapter().getItemCount() > 0);
    }

    static void rebuildViews(android.support.v4.app.FragmentActivity screen) {
        android.support.v4.app.FragmentManager fm = screen.getSupportFragmentManager();
        // The fragment list is copied before the loop because the transactions inside it change
        // the manager's list; null entries are skipped.
        for (android.support.v4.app.Fragment f : new ArrayList<>(fm.getFragments())) {
            if (f == null) continue;
            // Each detach and attach is committed now, so a fragment's views are destroyed and
            // built again before the next fragment is touched.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
    }

    private static void assertStarts(Class<?> screen, int id, String name, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing "id" extra reads as -1, which no expected id matches.
        assertEquals(id, intent.getIntExtra("id", -1));
        assertEquals(name, intent.getStringExtra("name"));
    }

    /** The first RecyclerView shown in the activity whose adapter is of the given type. */
    private static RecyclerView list(Activity a, Class<?> adapter) {
        // Settling first lets lists filled from the network get their adapters before the search.
        Screens.settle(500);
        List<RecyclerView> out = new ArrayList<>();
        find(a.getWindow().getDecorView(), adapter, out);
        assertFalse("no list with " + adapter.getSimpleName(), out.isEmpty());
        // With several matches, the one found first in depth-first child order is returned.
        return out.get(0);
    }

    private static void find(View v, Class<?> adapter, List<RecyclerView> out) {
        // A RecyclerView may contain other views, so the search continues into its children even
        // after it matches.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), adapter, out);
    }

    /** The row at position as the adapter binds it (with its click listeners). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A new holder is created and bound instead of taking the laid-out child. That gives click
        // listeners set during binding, for any position, shown on screen or not.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static Intent click(View row, int id) {
        // The returned Intent comes from started(), which waits for screens started from a
        // background thread.
        row.findViewById(id).performClick();
        return started();
    }

    /** A finger tap on the shown row, as the app's RecyclerItemTouchListener sees it; returns what it started. */
    private static Intent tap(RecyclerView rv, int position) {
        // Only a row already laid out has a view, so the row must be on screen.
        View child = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", child);
        // The tap lands in the middle of the row, in the RecyclerView's own coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after the DOWN at the same point is read as a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return started();
    }

    /** The next started screen, waiting a little for one started from a background thread. */
    private static Intent started() {
        Intent next = null;
        // Up to 25 polls with 200 ms settles each, about five seconds in all, before null is
        // returned.
        for (int i = 0; i < 25 && (next = Screens.nextStarted()) == null; i++) Screens.settle(200);
        return next;
    }

    /** The last page the list's paging listener asked for: once a page adds nothing it asks no more. */
    private static int pagesAsked(RecyclerView rv) throws Exception {
        // The scroll listeners are kept in RecyclerView's private mScrollListeners field, so
        // reflection reaches the paging listener.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        for (Object l : (List<?>) listeners.get(rv))
            if (l instanceof EndlessScrollListener) {
                // currentPage is private to EndlessScrollListener and is read the same way.
                Field page = EndlessScrollListener.class.getDeclaredField("currentPage");
                page.setAccessible(true);
                return page.getInt(l);
            }
        throw new AssertionError("no paging listener");
    }

    /** Scrolls to the end until the list stops growing (each scroll may page on); returns the final count. */
    private static int scrollToEnd(RecyclerView rv) {
        int before;
        do {
            before = rv.getAdapter().getItemCount();
            // Three large scrolls with settles give a page time to load and the list time to reach
            // its new end.
            for (int i = 0; i < 3; i++) {
                rv.scrollBy(0, 100000);
                Screens.settle(300);
            }
        } while (rv.getAdapter().getItemCount() > before);
        return before;
    }
}
