/*
 * Lists the child entries of one tree node, with the same orientation-based right padding as
 * CategoryTreeFragment but a different landscape rule at first inflate. newInstance keeps the node
 * both in a field and as its string form in the arguments. onCreate rebuilds the node from that
 * string when the field is empty, then turns each entry under "item" into a Response row for a
 * NoteListAdapter. onCreateView inflates once, sets the padding and attaches the list; a tap goes
 * to LessonClickListener, which hands the row position to OpenLessonRunnable on a new thread.
 * onConfigurationChanged later applies the share-based ladder to the contentLayout found at
 * inflate time.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import b.b.a_2;
import b.b.b_2;
import b.b.c;
import vn.callerix.adapter.NoteListAdapter;
import vn.callerix.model.Response;
import vn.callerix.util.AppUtils;
import vn.callerix.util.DividerDecoration;

public class LessonTreeFragment extends Fragment {
    ViewGroup rootView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager     layoutManager;
    /**
     * Read directly with a("item") in onCreate, one level below where CategoryTreeFragment starts
     * its lookups.
     */
    c tree;
    NoteListAdapter adapter;
    Context context;
    /**
     * Written only in onCreate; OpenLessonRunnable reads rows from it by position on its own
     * thread.
     */
    ArrayList items = new ArrayList();
    RelativeLayout contentLayout;

    /**
     * The string form of t is stored so onCreate can pass it to the c constructor later; t must
     * not be null, since toString() is called on it.
     */
    public static LessonTreeFragment newInstance(c t, Context c) {
        LessonTreeFragment fragment = new LessonTreeFragment();
        fragment.tree = t;
        fragment.context = c;
        Bundle args = new Bundle();
        args.putString("tree", t.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Width of the default display in dp, found as pixels divided by resource density, e.g. 1920
     * px at density 3.0 gives 640 dp.
     */
    public float getScreenWidthDp() {
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.widthPixels / density;
        return dpWidth;
    }
    /**
     * Height in dp; comparing it with the width decides landscape, and equal values count as
     * portrait.
     */
    public float getScreenHeightDp() {
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.heightPixels / density;
        return dpWidth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First inflate only: later calls return the cached view after detaching it, so padding
        // and RecyclerView setup happen once per instance.
        if (rootView == null) {

            rootView = (ViewGroup) inflater.inflate(R.layout.note_list, container, false);
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.contentLayoutNoteList);
            int dpi = (int) (getResources().getDisplayMetrics().density * 160f);
            int width_contentLayout = ((int) getResources().getDimension(R.dimen.contentLayout));
            // In landscape the right side is padded so the list does not span the whole screen
            if (getScreenWidthDp() > getScreenHeightDp()) {
                // Here W is AppUtils.getScreenWidth and D is the contentLayout dimension. Example:
                // W = 1000 and D = 600 leave 400, so the padding is 760.
                if ((AppUtils.getScreenWidth(getActivity()) - width_contentLayout) <= 480) {
                    contentLayout.setPadding(0, 0, (int) (AppUtils.getScreenWidth(getActivity()) - 240), 0);
                } else {
                    // When 2·D reaches W, the padding is the first of 4/5 of W and 3/4 of W that
                    // exceeds D, else D itself; e.g. W = 1100, D = 600: 1200 ≥ 1100 and 600 < 880,
                    // so 880.
                    if (width_contentLayout * 2 >= AppUtils.getScreenWidth(getActivity())) {
                        if (getResources().getDimensionPixelSize(R.dimen.contentLayout) < (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f))) {
                            contentLayout.setPadding(0, 0, (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f)), 0);
                        } else {
                            if (getResources().getDimensionPixelSize(R.dimen.contentLayout) < (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f))) {
                                contentLayout.setPadding(0, 0, (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f)), 0);
                            } else {
                                contentLayout.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.contentLayout)), 0);
                            }
                        }
                    } else {
                        // Otherwise the same test uses 2.5·D. For example, W = 1000, D = 300: 750
                        // < 800, so the padding is 800. With W = 1600, D = 600, 1500 is not below
                        // 1280 or 1200, so the padding is 1500.
                        if (((int) (getResources().getDimensionPixelSize(R.dimen.contentLayout) *2.5)) < (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f))) {
                            contentLayout.setPadding(0, 0, (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f)), 0);
                        } else {
                            if (((int) (getResources().getDimensionPixelSize(R.dimen.contentLayout) *2.5)) < (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f))) {
                                contentLayout.setPadding(0, 0, (int) (((float) (AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f)), 0);
                            } else {
                                contentLayout.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.contentLayout) * 2.5), 0);
                            }
                        }

                    }
                }
            } else {
                // Portrait pads by D whatever the width.
                contentLayout.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.contentLayout)), 0);
            }
            // The adapter was created in onCreate, which runs before onCreateView.
            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerDecoration divider = new DividerDecoration(getActivity(),
                    1);
            recyclerView.addItemDecoration(divider);
            // Taps go through LessonClickListener, which starts OpenLessonRunnable on a separate
            // thread with the row position.
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new LessonClickListener(LessonTreeFragment.this)));
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // rebuilt by the system, the fragment has only its arguments
            if (tree == null) tree = new c(getArguments().getString("tree"));
            // Unlike CategoryTreeFragment, "item" is read from this tree directly, with no "tree"
            // level above it; a lone entry is wrapped so it loops like several.
            Object node = tree.a("item");
            a_2 list = node instanceof a_2 ? (a_2) node : new a_2().a(node);
            for(int i= 0; i< list.a(); i++) {
                Response item = new Response();
                c t = (c)list.a(i);
                // Ids need at least two characters with digits after them, e.g. "xx45" gives 45;
                // other forms throw from substring or parseInt, and the b_2 handler does not catch
                // that.
                String cat_id = t.e("id");
                // The numeric id follows a two-character prefix
                int catId = Integer.parseInt(cat_id.substring(2));
                String cat_name = t.e("text");
                item.setId(catId);
                item.setText(cat_name);
                // The raw entry stays on the row; OpenLessonRunnable calls f("item") on it to
                // decide which screen opens.
                item.setData(t);
                items.add(item);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
        // Created even if the loop ended early, holding whatever rows were read.
        adapter = new NoteListAdapter(getActivity(), items);
    }

    /**
     * Uses a different ladder from onCreateView: with W and D as there, it takes 4/5, 3/4 or 2/3
     * of W when W/5, W/4 or W/3 reaches 480, else D. Example: W = 1800, D = 600: 1200 > 480, 360
     * and 450 fall short, 600 passes, so the padding is 1200. contentLayout must already have been
     * found by onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int width_contentLayout = ((int) getResources().getDimension(R.dimen.contentLayout));
        int dpi = (int) (getResources().getDisplayMetrics().density * 160f);

        if(getScreenWidthDp() > getScreenHeightDp()) {
            int width_drawable = (int) (getResources().getDimensionPixelSize(R.dimen.contentLayout) / getResources().getDisplayMetrics().density);
            // Small leftover case: when W - D is 480 or less, the padding is W - 240.
            if ((AppUtils.getScreenWidth(getActivity()) - width_contentLayout) <= 480 ) {
                contentLayout.setPadding(0, 0, (int)(AppUtils.getScreenWidth(getActivity()) - 240), 0);
            } else {
                if (((float) (AppUtils.getScreenWidth(getActivity())) / 5.0f) >= 480) {
                    contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f)), 0);
                } else {
                    if (((float) (AppUtils.getScreenWidth(getActivity())) / 4.0f) >= 480) {
                        contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f)), 0);
                    } else {
                        if (((float) (AppUtils.getScreenWidth(getActivity())) / 3.0f) >= 480) {
                            contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f)), 0);
                        } else {
                            contentLayout.setPadding(0, 0, width_contentLayout, 0);
                        }
                    }
                }
            }
        } else {
            contentLayout.setPadding(0, 0, ((int) getResources().getDimension(R.dimen.contentLayout)), 0);
        }
    }

}
