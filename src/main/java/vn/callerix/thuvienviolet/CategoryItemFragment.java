/*
 * Shows the children of one category node as a list and, on a tap, decides which screen to open.
 * The node travels as a JSON string in the fragment arguments and is reparsed in onCreate into
 * menus, which both the adapter and the click handler use. onCreateView inflates once, sets the
 * right padding of itemRelative from orientation, density and getPxWidth, then wires up the
 * RecyclerView. onConfigurationChanged recomputes that padding with its own thresholds. A tap on a
 * leaf asks the server for a lesson count on a worker thread before choosing between two
 * activities.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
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
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import vn.callerix.adapter.CategoryItemAdapter;
import vn.callerix.beans.MainMenu;
import android.support.v7.widget.DividerItemDecoration;
import vn.callerix.util.VioletUtil;

public class CategoryItemFragment extends Fragment {
    CategoryItemAdapter adapter;
    Context context;
    ViewGroup viewGroup;

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<MainMenu> menus = new ArrayList<MainMenu>();
    JSONObject item;
    RelativeLayout itemRelative;

    /**
     * Keeping the node as a string argument lets it survive recreation of the fragment, which the
     * item and context fields set here do not.
     */
    public static CategoryItemFragment newInstance(JSONObject item, Context context) {
        CategoryItemFragment fm = new CategoryItemFragment();
        fm.item = item;
        fm.context = context;
        Bundle args = new Bundle();
        args.putString("item", item.toString());
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The node is reparsed from the arguments on each creation. If it has no "item" child,
            // JSONException is thrown and menus stays empty.
            item = new JSONObject(getArguments().getString("item"));
            Object value = item.get("item");
            // A single child object is wrapped into a one-element array so the loop treats both
            // shapes alike.
            JSONArray objItem = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < objItem.length(); i++) {
                MainMenu menu = new MainMenu();
                // This local item shadows the field, which keeps holding the parent node.
                JSONObject item = (JSONObject) objItem.get(i);
                // The first two characters are dropped before parsing, so "ab17" gives 17. A
                // non-integer remainder throws NumberFormatException, which is not caught here.
                int id = Integer.parseInt(item.getString("id").substring(2));
                String title = item.getString("text");

                menu.setId(id);
                menu.setName(title);
                menu.setItem(item);

                menus.add(menu);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new CategoryItemAdapter(getActivity(), menus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewGroup == null) {
            viewGroup = (ViewGroup) inflater
                    .inflate(R.layout.item_category, container, false);
            itemRelative = (RelativeLayout) viewGroup.findViewById(R.id.itemRelative);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // dpi is 160 times density, so density 2.0 gives 320 and 1.5 gives 240; these values
            // choose the tiers below. Only landscape, where the dp width exceeds the dp height, is
            // tiered at all.
            int dpi = (int) (160 * displayMetrics.density);

            int screenSizeWidth = (int) getResources().getDimension(R.dimen.category_padding_right);
            if (getdpWidth() > getdpHeight()) {
                if (dpi >= 320) {
                    // If the width left after subtracting the dimension is 360 or less, the
                    // padding is the width minus 360. For example, width 1000 with dimension 700
                    // leaves 300, giving a padding of 640.
                    if (VioletUtil.getPxWidth(getActivity()) - screenSizeWidth <= 360) {
                        itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 360), 0);
                    } else if (screenSizeWidth * 2 >= VioletUtil.getPxWidth(getActivity())) {
                        if (getResources().getDimensionPixelSize(R.dimen.category_padding_right) < (int) (VioletUtil.getPxWidth(getActivity()) * 4 / 5)) {
                            itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 4 / 5), 0);
                        } else if (getResources().getDimensionPixelSize(R.dimen.category_padding_right) < (int) (VioletUtil.getPxWidth(getActivity()) * 3 / 4)) {
                            itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 3 / 4), 0);
                        } else {
                            itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
                        }
                    } else {
                        // Example with dimension 600 and width 1920: 1320 is over 360 and 1200 is
                        // under 1920, so this branch runs. Here 600 × 2.5 = 1500 is below 1920 ×
                        // 4/5 = 1536, so the padding is 1536.
                        if ((int) (getResources().getDimensionPixelSize(R.dimen.category_padding_right) * 2.5) < (int) (VioletUtil.getPxWidth(getActivity()) * 4 / 5)) {
                            itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 4 / 5), 0);
                        } else if ((int) (getResources().getDimensionPixelSize(R.dimen.category_padding_right) * 2.5) < (int) (VioletUtil.getPxWidth(getActivity()) * 3 / 4)) {
                            itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 3 / 4), 0);
                        } else {
                            itemRelative.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.category_padding_right) * 2.5), 0);
                        }
                    }
                } else if (dpi >= 240) {
                    if ((VioletUtil.getPxWidth(getActivity()) - screenSizeWidth) <= 360) {
                        itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 360), 0);
                    } else if (screenSizeWidth * 2 >= VioletUtil.getPxWidth(getActivity())) {
                        itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
                    } else {
                        itemRelative.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.category_padding_right) * 2), 0);
                    }
                } else {
                    // Below 240 dpi, and in portrait, the padding is just the dimension.
                    itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
                }
            } else {
                itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
            }


            mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.home_category_recycler_view);
            // This tells RecyclerView that adapter changes do not alter its own size, so it can
            // skip a full relayout.
            mRecyclerView.setHasFixedSize(true);

            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(adapter);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
            mRecyclerView.addItemDecoration(itemDecoration);

            mRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            // A worker thread is used because the leaf branch blocks on
                            // AsyncTask.get while waiting for the server. The chosen entry is read
                            // from the menus list built in onCreate.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    int id = menus.get(position).getId();
                                    String name = menus.get(position).getName();
                                    Intent intent;

                                    JSONObject item = menus.get(position).getItem();
                                    // Entries with children open ItemActivity directly, passing
                                    // the id, the title and the node's JSON as a string.
                                    if (item.has("item")) {
                                        intent = new Intent(getActivity(), ItemActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("name", name);
                                        intent.putExtra("item", item.toString());
                                        startActivity(intent);
                                    } else {
                                        // The request asks for lesson 1 of this category, with the
                                        // numeric id, for example 42, placed after cat_id. Only
                                        // the total field of the reply is used.
                                        String catUrl = "http://api.callerix.vn/resource/listbylesson/cat_id/" + id + "/lesson/1";
                                        int total = 0;
                                        try {
                                            ContentHomeFragment.getXMLStringAsyncTask xmlAsyncTask = new ContentHomeFragment.getXMLStringAsyncTask();
                                            String rawContents;
                                            // From Honeycomb on, executeOnExecutor with
                                            // THREAD_POOL_EXECUTOR runs the task in parallel
                                            // instead of queuing it behind other tasks on the
                                            // default serial executor. get() then blocks this
                                            // worker thread until the XML string arrives.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                rawContents = xmlAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, catUrl).get();
                                            } else {
                                                rawContents = xmlAsyncTask.execute(catUrl).get();
                                            }
                                            // The XML reply is converted to JSON, and its LIBRARY
                                            // element must hold an integer total. Any failure in
                                            // parsing or waiting leaves total at 0, which sends
                                            // the user to AllLecturesActivity.
                                            JSONObject catObj = XML.toJSONObject(rawContents).getJSONObject("LIBRARY");

                                            total = catObj.getInt("total");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        // The user may have left the screen during the wait
                                        android.app.Activity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        // Categories without lessons go straight to the lecture list
                                        if (total == 0) {
                                            intent = new Intent(activity, AllLecturesActivity.class);
                                        } else {
                                            intent = new Intent(activity, LessonsActivity.class);
                                        }
                                        intent.putExtra("id", id);
                                        intent.putExtra("name", name);
                                        activity.startActivity(intent);
                                    }
                                }
                            }).start();

                        }
                    })
            );
        } else {
            // A reused view must be removed from its old parent, since a View can be attached to
            // only one parent.
            if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        return viewGroup;
    }

    /**
     * Width and height in dp are compared only to tell landscape from portrait. Because both
     * divide by the same density, the result matches a comparison of raw pixels.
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

    /**
     * This recomputes the padding when the activity passes a configuration change on, and it needs
     * itemRelative from onCreateView. The 320-dpi tier here differs from onCreateView: it takes
     * four fifths, three quarters or two thirds of the width, whichever first leaves a fifth,
     * quarter or third of at least 480, and otherwise the raw dimension.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int screenSizeWidth = (int) getResources().getDimension(R.dimen.category_padding_right);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dpi = (int) (160 * displayMetrics.density);
        if(getdpWidth() > getdpHeight()) {
            int paddingRight = (int) (getResources().getDimensionPixelSize(R.dimen.category_padding_right) / getResources().getDisplayMetrics().density);

            if (dpi >= 320) {
                if (VioletUtil.getPxWidth(getActivity()) - screenSizeWidth <= 360) {
                    itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 360), 0);
                } else if ((VioletUtil.getPxWidth(getActivity()) / 5) >= 480) {
                    itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 4 / 5), 0);
                } else if ((VioletUtil.getPxWidth(getActivity()) / 4) >= 480) {
                    itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 3 / 4), 0);
                } else if ((VioletUtil.getPxWidth(getActivity()) / 3) >= 480) {
                    itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) * 2 / 3), 0);
                } else {
                    itemRelative.setPadding(0, 0, screenSizeWidth, 0);
                }
            } else if (dpi >= 240) {
                if ((VioletUtil.getPxWidth(getActivity()) - screenSizeWidth) <= 360) {
                    itemRelative.setPadding(0, 0, (int) (VioletUtil.getPxWidth(getActivity()) - 360), 0);
                } else if (screenSizeWidth * 2 >= VioletUtil.getPxWidth(getActivity())) {
                    itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
                } else {
                    itemRelative.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.category_padding_right) * 2), 0);
                }
            } else {
                itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
            }
        }else{
            itemRelative.setPadding(0, 0, (int) getResources().getDimension(R.dimen.category_padding_right), 0);
        }
    }
}
