/*
 * Shows a user's lessons as a three-column grid fetched page by page, using the user id stored by
 * SessionManager. onCreate reads that id. onCreateView builds the views once and schedules
 * UserLessonsLoader one second later to fetch the first page. As the grid scrolls,
 * UserLessonsPageListener calls loadNextPage, which appends to the same items list. The session,
 * progress bar and page counter are static fields, so every instance shares them.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import vn.callerix.adapter.ImageListAdapter;
import vn.callerix.model.Contact;
import vn.callerix.util.SessionManager;

public class UserLessonsFragment extends Fragment {
    public static SessionManager session;
    Context context;
    ViewGroup rootView;
    /**
     * Static so that UserLessonsFetchTask, which keeps no fragment reference, can show and hide
     * it. It points at the bar of the instance whose view was inflated most recently.
     */
    public static ProgressBar loadingBar;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ImageListAdapter adapter;
    /**
     * Page number UserLessonsLoader requests for the first load; it starts at 1.
     */
    static int currentPage=1;
    TextView emptyText;
    String userId;
    ArrayList items = new ArrayList();

    public static UserLessonsFragment newInstance(Context context) {
        UserLessonsFragment fragment = new UserLessonsFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view hierarchy is built only on the first call. Later calls reuse rootView and first
        // detach it from its old parent, because a view that still has a parent cannot be added to
        // a new container.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_user_lesson, container, false);

            emptyText = (TextView) rootView.findViewById(R.id.empty_view);
            emptyText.setVisibility(View.GONE);
            loadingBar = (ProgressBar) rootView.findViewById(R.id.progress);
            loadingBar.setVisibility(View.VISIBLE);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.scrollableview);
            recyclerView.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(layoutManager);
            // The first page loads one second later through this thread's Handler, after the view
            // has been returned. The adapter is created only at that point.
            new Handler().postDelayed(new UserLessonsLoader(this), 1000);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addOnScrollListener(new UserLessonsPageListener(this, layoutManager));
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new UserLessonItemClickListener(this)));
        } else {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    //load one page of the user's lessons
    public ArrayList loadUserLessons(int pageNumber){
        // Keeps only entries whose thumb contains "Slide0.jpg" and turns each into a Contact
        // holding its id, label and thumb. Returns an empty list when the response has no LIBRARY
        // key or no node.
        ArrayList contactList = new ArrayList();
        b.b.c iNode = new b.b.c();
        String url = "http://api.elearn.example/resource/listdown/user_id/"+userId+"/page/"+pageNumber;
        UserLessonsFetchTask fetchTask = new UserLessonsFetchTask();
        // get() waits for the task to finish; if it throws, iNode stays the empty b.b.c created
        // above.
        try { if (Build.VERSION.SDK_INT >= 11) {
            iNode = (b.b.c) fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url}).get();
        } else {
            iNode = (b.b.c) fetchTask.execute(new String[]{url}).get();
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            if(iNode.f("LIBRARY")){
                b.b.c iNodePref = iNode.d("LIBRARY");
                int total = iNodePref.b("total");
                if(iNodePref.f("node")){
                    // node is either a b.b.a_2 of entries or a single entry read with d. The
                    // collection branch returns straight away; the single-entry branch falls
                    // through to the final return.
                    if(iNodePref.a("node") instanceof b.b.a_2){
                        b.b.a_2 aNode = iNodePref.c("node");
                        for(int i=0; i<aNode.a(); i++){
                            b.b.c item = aNode.b(i);
                            // Entries whose thumb lacks "Slide0.jpg" land in the empty block and
                            // are dropped.
                            if(!item.e("thumb").contains("Slide0.jpg"))
                            {

                            }
                            else{
                                Contact card = new Contact();
                                card.setId(item.e("id"));
                                card.setName(item.a("label")+"");
                                card.setThumb(item.e("thumb"));
                                contactList.add(card);
                            }
                        }
                        return contactList;
                    }else{
                        b.b.c item = iNodePref.d("node");
                        if(!item.e("thumb").contains("Slide0.jpg"))
                        {

                        }
                        else{
                            Contact card = new Contact();
                            card.setId(item.e("id"));
                            card.setName(item.a("label")+"");
                            card.setThumb(item.e("thumb"));
                            contactList.add(card);
                        }
                    }
                }
            }
        }catch (b.b.b_2 bex){
            bex.printStackTrace();
        }
        return contactList;
    }

    //load next consecutive page
    public void loadNextPage(int pageNumber){
        // Appends the page's contacts to items and refreshes the adapter, so the loader must
        // already have created adapter. For example, a page that keeps 5 entries grows a 12-item
        // list to 17.
        ArrayList contactList = new ArrayList();
        contactList = loadUserLessons(pageNumber);
        for(int i=0; i<contactList.size(); i++){
            items.add((Contact)contactList.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so userId is set before the
        // delayed loader builds the request URL.
        session = new SessionManager(getActivity());
        userId = (String)session.getUserDetails().get("userid");
    }
}
