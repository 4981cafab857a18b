/*
 * Shows the lessons of one category id. onCreate calls loadLessons, which fetches the list through
 * ApiClient.fetchCardInfo and turns each "node" entry into an Item, then wraps the result in a
 * TopicAdapter. onCreateView inflates the layout once and attaches that adapter with a divider and
 * a touch listener. LessonItemClickListener reads items and categoryId from this fragment to open
 * the chosen lesson.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import b.b.a_2;
import b.b.b_2;
import b.b.c;
import vn.callerix.adapter.TopicAdapter;
import vn.callerix.api.ApiClient;
import vn.callerix.model.Item;
import vn.callerix.util.DividerDecoration;

public class LessonListFragment2 extends Fragment {
    ViewGroup rootView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager     layoutManager;
    TopicAdapter adapter;
    Context context;
    ApiClient api;
    /**
     * Stays 0 unless newInstance sets it; it goes into the request path and is passed on by the
     * click listener.
     */
    int     categoryId = 0;

    /**
     * Replaced in onCreate by the list that loadLessons returns; the adapter and the click
     * listener both use that replacement.
     */
    ArrayList items = new ArrayList();
    public static LessonListFragment2 newInstance(Context c, int catid) {
        LessonListFragment2 fragment = new LessonListFragment2();
        fragment.categoryId = catid;
        fragment.context = c;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

            rootView = (ViewGroup) inflater.inflate(R.layout.lesson_list, container, false);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerDecoration divider = new DividerDecoration(getActivity(),
                    1);
            recyclerView.addItemDecoration(divider);
            // The touch listener reports adapter positions, which LessonItemClickListener uses as
            // indexes into items.
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new LessonItemClickListener(LessonListFragment2.this)));
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    /**
     * Returns an empty list when the response has no "node" children. A failed fetch also
     * gives an empty list.
     */
    public ArrayList loadLessons(int cat_id) {
        // A local list that shadows the field of the same name; the caller sees it only through
        // the return value.
        ArrayList items = new ArrayList();
        new c();
        String url = "http://api.callerix.vn/resource/getlessonlist/cat_id/" + cat_id;
        api = new ApiClient(context);
        c response;
        try {
            response = api.fetchCardInfo(url);
        } catch (InterruptedException e) {
            e.printStackTrace();
            response = new c();
        } catch (ExecutionException e) {
            e.printStackTrace();
            response = new c();
        }
        try {
            // The lessons sit under a "node" entry inside the top-level "node". A single inner
            // entry is wrapped so it loops like several, e.g. one lesson gives a list of size 1.
            c p = response.d("node");
            if(p.f("node")) {
                Object value = p.a("node");
                a_2 node = value instanceof a_2 ? (a_2) value : new a_2().a(value);
                for(int i = 0; i < node.a(); i++) {
                    Item item = new Item();
                    c n = node.b(i);
                    // Each Item's id comes from the entry's "data" value, not from an "id" key.
                    int data = n.b("data");
                    String label = n.e("label");
                    item.setId(data);
                    item.setLabel(label);
                    items.add(item);
                }
            } else {
                return items;
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }

        // Also reached after a b_2, returning whatever lessons were read before it.
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so the adapter exists when the RecyclerView is set up.
        items = loadLessons(categoryId);

        adapter = new TopicAdapter(getActivity(), items);
    }

}
