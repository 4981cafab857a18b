/*
 * Builds a list of sections. For each entry under the tree's "item", onCreate fetches that id's
 * lectures and keeps a Result section only when it has cards and a positive total. fetchLectures
 * runs an HttpFetchTask, blocks on get() until it finishes, then reads the LIBRARY total and node
 * entries into CardInfo objects. The sections list feeds a CategoryAdapter, which onCreateView
 * attaches once, together with a LectureScrollListener that only refreshes that adapter. Because
 * onCreate makes every request before it returns, the view is created only after the last one
 * completes.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import b.b.a_2;
import b.b.b_2;
import b.b.c;
import vn.callerix.adapter.CategoryAdapter;
import vn.callerix.api.ApiClient;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Result;

public class LectureListFragment extends Fragment {
    /**
     * Only appended to, in onCreate; the adapter is given this same list.
     */
    private ArrayList sections = new ArrayList();
    private c tree = new c();
    private ApiClient   api;

    ViewGroup rootView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager     layoutManager;

    CategoryAdapter adapter;
    Context context;
    /**
     * Fields are set directly and tree is read in onCreate, so the fragment must come from here to
     * show any sections.
     */
    public static LectureListFragment newInstance(Context c, c p) {
        LectureListFragment fragment = new LectureListFragment();
        fragment.context = c;
        fragment.tree = p;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

            rootView = (ViewGroup) inflater.inflate(R.layout.lecture_list, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.content_category_recycler_view);
            // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
            // so it can skip a full layout pass for them.
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            new StaggeredGridLayoutManager(3, 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The scroll listener shares layoutManager with the RecyclerView, so both see the same
            // positions.
            recyclerView.addOnScrollListener(new LectureScrollListener(LectureListFragment.this, layoutManager));
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    /**
     * Returns a value holding "total" (0 unless the response supplies one) and "lectures", an a_2
     * of CardInfo objects that may be empty.
     */
    public c fetchLectures(int cat_id) {
        c result = new c();
        ArrayList reslist = new ArrayList();
        new c();
        String url = "http://api.callerix.vn/resource/list/cat_id/" + cat_id+"/count/3";
        api = new ApiClient(context);
        c response;
        try {
            HttpFetchTask httpFetchTask = new HttpFetchTask();
            // executeOnExecutor with THREAD_POOL_EXECUTOR exists from API 11 on, and older
            // releases use execute. Either way, get() blocks the calling thread until the task
            // returns its string, which replaces url.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                url = (String) httpFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url}).get();
            } else {
                url = (String) httpFetchTask.execute(new String[]{url}).get();
            }
            // After a failure the response is empty, so the category has no lectures.
            response = b.b.h.b(url);
        } catch (InterruptedException e) {
            e.printStackTrace();
            response = new c();
        } catch (ExecutionException e) {
            e.printStackTrace();
            response = new c();
        } catch (b_2 e) {
            e.printStackTrace();
            response = new c();
        }
        // If LIBRARY or total cannot be read, the b_2 handler leaves total at 0 and nodes empty;
        // an error partway through the loop keeps the cards added before it.
        int total = 0;
        a_2 nodes = new a_2();
        try {
            c p = response.d("LIBRARY");
            total = p.b("total");
            // A missing "node" is not an error: total is kept and lectures stays empty. A single
            // node is wrapped so it loops like several.
            if(p.f("node")) {
                Object value = p.a("node");
                a_2 node = value instanceof a_2 ? (a_2) value : new a_2().a(value);
                for(int i = 0; i < node.a(); i++) {
                    CardInfo item = new CardInfo();
                    c n = node.b(i);
                    int data = n.b("id");
                    String label = n.e("label");
                    String thumb = n.e("thumb");
                    item.setId(data);
                    item.setLabel(label);
                    item.setThumb(thumb);
                    reslist.add(item);
                    nodes.a(item);
                }
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }

        try {
            // Both keys are written even after a failed read, so the caller finds them unless
            // these puts throw.
            result.a("total", total);
            result.b("lectures", nodes);
        } catch (b_2 e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);

        try {
            Object node = tree.d("tree").a("item");
            a_2 list = node instanceof a_2 ? (a_2) node : new a_2().a(node);
            for(int i= 0; i< list.a(); i++) {
                Result item = new Result();
                c t = (c)list.a(i);
                String cat_name = t.e("text");
                String cat_id = t.e("id");
                // The numeric id follows a two-character prefix
                int catId = Integer.parseInt(cat_id.substring(2));

                ArrayList resList = new ArrayList();
                // The entry with this id is skipped and gets no request and no section.
                if(catId != 8048895) {
                    // One blocking request per remaining entry, in tree order, so the sections
                    // follow the order of the tree.
                    c data = fetchLectures(catId);
                    a_2 lectures = new a_2();
                    lectures = data.c("lectures");
                    for(int j = 0; j < lectures.a(); j++) {
                        CardInfo card = (CardInfo) lectures.a(j);
                        resList.add(card);
                    }
                    int total = data.b("total");
                    // Example: a response with total 12 and three nodes gives a section of three
                    // cards with total 12; total 0 or no nodes drops the entry.
                    if(resList.size() > 0 && total > 0) {
                        item.setId(catId);
                        item.setName(cat_name);
                        item.setSource(t);
                        item.setCards(resList);
                        item.setTotal(total);
                        sections.add(item);
                    }
                }
            }
        } catch (b_2 e) {
            // A b_2 from any entry ends the loop for all later entries; sections already added are
            // kept and still reach the adapter.
            e.printStackTrace();
        }
        adapter = new CategoryAdapter(getActivity(), sections);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pushes the new configuration into the activity's Resources with the base context's
        // display metrics, so later resource lookups match it; the list itself is not rebuilt.
        getActivity().getResources().updateConfiguration(newConfig, getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

}
