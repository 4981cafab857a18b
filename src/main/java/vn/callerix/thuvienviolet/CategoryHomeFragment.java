/*
 * Shows the top level of a category tree as a tappable list and opens the next screen for the
 * chosen entry. onCreate parses the JSON given to newInstance into menus, which backs both the
 * adapter and the click handler, so a row position indexes the same entry in each. onCreateView
 * inflates the layout once and calls action, which sets the right padding of homeRelative and
 * wires up the RecyclerView. onConfigurationChanged resets that padding after a rotation.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.callerix.adapter.CategoryHomeAdapter;
import vn.callerix.beans.MainMenu;
import vn.callerix.httpclient.HttpClientHelper;
import android.support.v7.widget.DividerItemDecoration;
import vn.callerix.util.VioletUtil;

public class CategoryHomeFragment extends Fragment{
    CategoryHomeAdapter adapter;
    Context context;
    ViewGroup viewGroup;

    static final String url = "http://ppoint.callerix.vn/blog/gettree/filter";

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<MainMenu> menus = new ArrayList<MainMenu>();
    private HttpClientHelper httpClient;
    private JSONObject mainObj = new JSONObject();
    RelativeLayout homeRelative;

    /**
     * The values are kept only in fields, not in the arguments. If the fragment is recreated,
     * mainObj is a fresh empty object, so onCreate finds no "tree", logs the JSONException and
     * leaves the list empty.
     */
    public static CategoryHomeFragment newInstance(Context context, JSONObject mainObj) {
        CategoryHomeFragment fm = new CategoryHomeFragment();
        fm.context = context;
        fm.mainObj = mainObj;
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The "item" value may be a single object or an array. A lone object is wrapped in a
            // one-element array so the loop handles both shapes.
            Object value = mainObj.getJSONObject("tree").get("item");
            JSONArray objItem = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < objItem.length(); i++) {
                MainMenu menu = new MainMenu();
                JSONObject item = (JSONObject) objItem.get(i);
                // The id string loses its first two characters before parsing, so "ab17" gives 17.
                // A remainder that is not an integer throws NumberFormatException, which the
                // JSONException catch does not handle.
                int id = Integer.parseInt(item.getString("id").substring(2));
                String title = item.getString("text");

                menu.setId(id);
                menu.setName(title);
                menu.setItem(item);
                menus.add(menu);
            }
        } catch (JSONException e) {
            // A parse error stops the loop but keeps the entries read so far, and the adapter
            // below is still built over that partial list.
            e.printStackTrace();
        }
        adapter = new CategoryHomeAdapter(getActivity(), menus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and configured once per fragment instance, and later calls reuse
        // it. A reused view must first be removed from its old parent, because a View can have
        // only one parent at a time.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) inflater
                    .inflate(R.layout.home_category, container, false);
            action();

        } else {
            if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        return viewGroup;
    }

    /**
     * Returns the display width in dp; for example, 1080 px at density 3.0 gives 360. It is
     * compared with getdpHeight only to tell landscape from portrait, and since both divide by the
     * same density, the answer matches a comparison of raw pixels.
     */
    public float getdpWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.widthPixels / density;
        return dpWidth;
    }

    public float getdpHeight() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        return dpHeight;
    }


    public void action(){
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dpi = (int)(160 * displayMetrics.density);

        int screenSizeWidth = (int) getResources().getDimension(R.dimen.category_padding_right);
        homeRelative = (RelativeLayout)viewGroup.findViewById(R.id.homeRelative);
        // Landscape padding is the getPxWidth value minus 500, so a value of 1920 gives 1420 px on
        // the right. The call after this if/else sets that same padding whichever branch ran, so
        // it is the value the layout ends up with.
        if(getdpWidth() > getdpHeight()) {
            homeRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 500), 0);
            int paddingRight = (int) (getResources().getDimensionPixelSize(R.dimen.category_padding_right) / getResources().getDisplayMetrics().density);
        }else{
            homeRelative.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.category_padding_right), 0);
        }
        homeRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 500), 0);
        mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.home_category_recycler_view);

        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 1 is the vertical orientation constant, so a divider is drawn between rows.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        int id = menus.get(position).getId();
                        String name = menus.get(position).getName();
                        Intent intent;
                        JSONObject item = menus.get(position).getItem();
                        // An entry with its own "item" key has children and opens ItemActivity,
                        // while a leaf opens AllLecturesActivity. Both get the parsed id, the
                        // title and the entry's JSON as a string, since an Intent extra has no
                        // JSONObject form.
                        if (item.has("item")) {
                            intent = new Intent(context.getApplicationContext(), ItemActivity.class);
                        } else {
                            intent = new Intent(context.getApplicationContext(), AllLecturesActivity.class);
                        }
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        intent.putExtra("item", item.toString());
                        startActivity(intent);
                    }
                })
        );
    }

    /**
     * This is called only when the activity passes configuration changes on, and it relies on
     * action having already set homeRelative. In portrait the dimension comes from getDimension
     * with its float truncated by the cast, not from the rounded getDimensionPixelSize.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int screenSizeWidth = (int) getResources().getDimension(R.dimen.category_padding_right);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dpi = (int)(160 * displayMetrics.density);
        if(getdpWidth() > getdpHeight()) {
            homeRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 500), 0);
            int paddingRight = (int) (getResources().getDimensionPixelSize(R.dimen.category_padding_right) / getResources().getDisplayMetrics().density);
        }else{
            homeRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
        }
    }
}
