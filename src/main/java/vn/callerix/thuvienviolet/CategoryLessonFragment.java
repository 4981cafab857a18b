/*
 * Lists the lessons of one category and opens AllLessonsActivity for the tapped lesson. onCreate
 * reads the category id from the arguments and fills lessons through getLessons, which requests
 * the lesson tree and turns each node into a Lesson. The adapter and the click handler share that
 * list, so a row position indexes the same lesson in both. The view is inflated once and reused
 * across onCreateView calls.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.callerix.adapter.CategoryLessonAdapter;
import vn.callerix.beans.Lesson;
import vn.callerix.httpclient.HttpClientHelper;
import android.support.v7.widget.DividerItemDecoration;

public class CategoryLessonFragment extends Fragment {
    CategoryLessonAdapter adapter;
    Context context;
    ViewGroup viewGroup;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;

    HttpClientHelper httpClient;
    int id = 0;

    private ArrayList<Lesson> lessons = new ArrayList<Lesson>();
    JSONObject item;

    /**
     * The id is put into the arguments as well as the field, and onCreate takes it from the
     * arguments.
     */
    public static CategoryLessonFragment newInstance(Context context, int id) {
        CategoryLessonFragment fm = new CategoryLessonFragment();
        fm.id = id;
        fm.context = context;
        Bundle args = new Bundle();
        args.putInt("id", id);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive a recreation of the fragment; the fields set in newInstance don't
        id = getArguments().getInt("id");
        context = getActivity();
        // getLessons runs here, before any view exists, so the list is already filled or empty
        // when the adapter is built. A failed request gives an empty list rather than an
        // exception.
        lessons = getLessons(id);

        adapter = new CategoryLessonAdapter(getActivity(), lessons);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is removed from its previous parent first, because a View can have only
        // one parent.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) inflater
                    .inflate(R.layout.lesson_category, container, false);

            mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.home_category_recycler_view);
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
                        public void onItemClick(View view, int position) {
                            // Lesson numbers are 1-based
                            position += 1;
                            // With the +1 above, the first row (position 0) is sent as lesson 1
                            // and its name is read from index 0. The category id sent is the one
                            // taken from the arguments.
                            String name = lessons.get(position - 1).getName();
                            Intent intent = new Intent(context.getApplicationContext(), AllLessonsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("lesson", position);
                            intent.putExtra("name", name);
                            // The activity is started through the context field, which onCreate
                            // set to the hosting activity.
                            CategoryLessonFragment.this.context.startActivity(intent);
                        }
                    })
            );
        } else {
            if (viewGroup.getParent() != null) ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        return viewGroup;
    }

    /**
     * Returns a new list on each call and never null. The list is empty when the request ends in
     * InterruptedException or ExecutionException, when getJson gives null, or when the top node
     * has no child "node".
     */
    public ArrayList<Lesson> getLessons(int id) {
        ArrayList<Lesson> lessons = new ArrayList<Lesson>();
        JSONObject catObj = new JSONObject();

        String catUrl = "http://api.callerix.vn/resource/getlessonlist/cat_id/" + id;
        // A new HttpClientHelper is built on each call from the context field, so context must be
        // set before this runs.
        httpClient = new HttpClientHelper(context);
        try {
            catObj = httpClient.getJson(catUrl);
        } catch (InterruptedException e) {
            catObj = null;
            e.printStackTrace();
        } catch (ExecutionException e) {
            catObj = null;
            e.printStackTrace();
        }

        if (catObj == null) {
            return lessons;
        }

        try {
            JSONObject objTree = catObj.getJSONObject("node");
            // Nested node.node holds objects, each with an integer "data" and a "label"; a single
            // child sent as an object rather than an array is read as a list of one.
            if (objTree.has("node")) {
                Object value = objTree.get("node");
                JSONArray nodes = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);

                for (int i = 0; i < nodes.length(); i++) {
                    Lesson lesson = new Lesson();
                    JSONObject node = (JSONObject) nodes.getJSONObject(i);
                    lesson.setId(node.getInt("data"));
                    lesson.setName(node.getString("label"));

                    lessons.add(lesson);
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as a node without an integer "data", ends the loop but keeps
            // the lessons added before it.
            e.printStackTrace();
        }

        return lessons;
    }
}
