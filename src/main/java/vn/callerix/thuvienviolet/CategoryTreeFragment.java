/*
 * Shows a list of rows built from the tree passed to newInstance, and pads its container on the
 * right based on orientation and screen width. onCreate turns each entry under the tree's "item"
 * into a Response row and creates the NoteAdapter. onCreateView then inflates the layout once and
 * calls initViews, which sets the padding and wires the RecyclerView to that adapter. The items
 * list is shared with TreeItemClickListener, which reads the touched row by position to start the
 * next activity. onConfigurationChanged repeats the landscape padding ladder on the contentLayout
 * that initViews already found.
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
import vn.callerix.adapter.NoteAdapter;
import vn.callerix.model.Response;
import vn.callerix.util.AppUtils;
import vn.callerix.util.DividerDecoration;

public class CategoryTreeFragment extends Fragment {

    /**
     * Kept across onCreateView calls so the inflated hierarchy and its RecyclerView setup are
     * built once per fragment instance.
     */
    ViewGroup rootView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager     layoutManager;
    NoteAdapter adapter;
    Context context;
    /**
     * Filled in onCreate and read by index in TreeItemClickListener, so the click handling relies
     * on the adapter showing this list in the same order.
     */
    ArrayList items = new ArrayList();
    RelativeLayout contentLayout;
    /**
     * Set by newInstance; it is not saved in the arguments Bundle, so only the instance that
     * newInstance built carries it.
     */
    private c tree = new c();

    /**
     * Stores the context and tree in fields before the fragment is attached, so both are there
     * when onCreate runs; nothing goes into the arguments Bundle.
     */
    public static CategoryTreeFragment newInstance(Context c, c p) {
        CategoryTreeFragment fragment = new CategoryTreeFragment();
        fragment.context = c;
        fragment.tree = p;
        return fragment;
    }

    /**
     * Converts the default display's width from pixels to dp by dividing by the resource density,
     * e.g. 1080 px at density 2.625 gives about 411.4 dp; it needs the fragment attached, since it
     * calls getActivity().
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
     * Same conversion for the height; initViews and onConfigurationChanged treat width dp greater
     * than height dp as landscape, so a square display counts as portrait.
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

    /**
     * Must run after rootView is inflated and after onCreate has built adapter, which the Fragment
     * lifecycle guarantees when it is called from onCreateView. Each landscape branch below sets
     * the right padding from W, the value AppUtils.getScreenWidth returns, and the contentLayout
     * dimension.
     */
    public void initViews() {
        int dpi = (int) (getResources().getDisplayMetrics().density * 160f);
        int width_contentLayout = ((int) getResources().getDimension(R.dimen.contentLayout));
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.contentLayout);
        // In landscape the right side is padded so the list does not span the whole screen
        if(getScreenWidthDp() > getScreenHeightDp()) {
            contentLayout.setPadding(0, 0, (int)(AppUtils.getScreenWidth(getActivity()) - 500.0f), 0);
            int width_drawable = (int) (getResources().getDimensionPixelSize(R.dimen.contentLayout) / getResources().getDisplayMetrics().density);
            // Worked case: W = 1000 with a contentLayout dimension of 600 leaves 400, which is at
            // most 480, so the padding is 1000 - 240 = 760.
            if ((AppUtils.getScreenWidth(getActivity()) - width_contentLayout) <= 480 ) {
                contentLayout.setPadding(0, 0, (int)(AppUtils.getScreenWidth(getActivity()) - 240), 0);
            } else {
                // The ladder tries 4/5, 3/4, then 2/3 of W and takes the first whose leftover
                // share (W/5, W/4, W/3) is at least 480; e.g. W = 2400 gives 2400 / 5 = 480, so
                // the padding is 1920.
                if (((float) (AppUtils.getScreenWidth(getActivity())) / 5.0f) >= 480) {
                    contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 4.0f / 5.0f)), 0);
                } else {
                    if (((float) (AppUtils.getScreenWidth(getActivity())) / 4.0f) >= 480) {
                        contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 3.0f / 4.0f)), 0);
                    } else {
                        // With W = 1600 and a dimension of 600: W/5 = 320 and W/4 = 400 fall
                        // short, W/3 ≈ 533 passes, so the padding is (int) 1066.67 = 1066.
                        if (((float) (AppUtils.getScreenWidth(getActivity())) / 3.0f) >= 480) {
                            contentLayout.setPadding(0, 0, (int)(((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f)), 0);
                        } else {
                            // When no share reaches 480, the padding is the larger of 2/3 of W and
                            // the contentLayout dimension.
                            if (width_contentLayout < (int) (((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f))) {
                                contentLayout.setPadding(0, 0, (int) (((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f)), 0);
                            } else {
                                contentLayout.setPadding(0, 0, width_contentLayout, 0);
                            }
                        }
                    }
                }
            }

        } else {
            // In portrait the padding is the contentLayout dimension in whole pixels, whatever the
            // screen width.
            contentLayout.setPadding(0, 0, (getResources().getDimensionPixelSize(R.dimen.contentLayout)), 0);
        }


        // LinearLayoutManager gives a single vertical column. The divider and touch listener are
        // added only once, since this code runs only on the first inflate.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration divider = new DividerDecoration(getActivity(),
                1);
        recyclerView.addItemDecoration(divider);
        // Clicks reach TreeItemClickListener with the adapter position, which it uses as an index
        // into items.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new TreeItemClickListener(CategoryTreeFragment.this)));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is first detached from its old parent, because a View
        // that already has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.note_tree, container, false);
            initViews();
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    /**
     * Builds the rows from the tree's "item" nodes (one, or an array) before the view exists. A b_2 error stops the
     * loop and keeps the rows read so far.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The value under "item" is wrapped in a new a_2 when it is not one already, so a
            // single entry and several entries go through the same loop.
            Object node = tree.d("tree").a("item");
            a_2 list = node instanceof a_2 ? (a_2) node : new a_2().a(node);
            for(int i= 0; i< list.a(); i++) {
                Response item = new Response();
                c t = (c)list.a(i);
                // The id string needs at least two characters with only digits after them, e.g.
                // "xx123" gives 123; other forms make substring or parseInt throw, and the b_2
                // handler does not catch that.
                String cat_id = t.e("id");
                // The numeric id follows a two-character prefix
                int catId = Integer.parseInt(cat_id.substring(2));
                String cat_name = t.e("text");
                item.setId(catId);
                item.setText(cat_name);
                // The raw entry stays on the row so the click listener can call f("item") on it
                // and pass its toString() on.
                item.setData(t);
                items.add(item);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
        // Built even when the loop stopped early or found nothing, so onCreateView always has an
        // adapter to attach.
        adapter = new NoteAdapter(getActivity(), items);
    }

    /**
     * Reapplies the landscape ladder from initViews with the same thresholds; contentLayout must
     * already exist, which holds once onCreateView has run. The portrait branch casts getDimension
     * to int instead of calling getDimensionPixelSize.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int width_contentLayout = ((int) getResources().getDimension(R.dimen.contentLayout));
        int dpi = (int) (getResources().getDisplayMetrics().density * 160f);

        if(getScreenWidthDp() > getScreenHeightDp()) {
            int width_drawable = (int) (getResources().getDimensionPixelSize(R.dimen.contentLayout) / getResources().getDisplayMetrics().density);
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
                            if (width_contentLayout < (int) (((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f))) {
                                contentLayout.setPadding(0, 0, (int) (((float)(AppUtils.getScreenWidth(getActivity())) * 2.0f / 3.0f)), 0);
                            } else {
                                contentLayout.setPadding(0, 0, width_contentLayout, 0);
                            }
                        }
                    }
                }
            }

        } else {
            contentLayout.setPadding(0, 0, ((int) getResources().getDimension(R.dimen.contentLayout)), 0);
        }
    }
}
