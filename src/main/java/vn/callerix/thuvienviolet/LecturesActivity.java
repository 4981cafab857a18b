/*
 * Shows the lectures of one category as a three-column grid. onCreate reads the category id and
 * title from the launching intent, loads the whole list through loadByCategory, and gives it to a
 * LectureListAdapter. Tapping a card opens its detail screen, and the toolbar's back icon finishes
 * the activity. With no network, the activity instead forwards the same id and name to
 * NoNetworkActivity and closes itself.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import vn.callerix.adapter.LectureListAdapter;
import vn.callerix.api.ApiClient;
import vn.callerix.model.CardInfo;
import vn.callerix.util.AppUtils;

public class LecturesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager itemHelper;
    LectureListAdapter adapter;
    private Toolbar toolbar;
    private ApiClient jsonLoader;
    /**
     * CardInfo entries shown in the grid. onCreate replaces the list wholesale, and
     * LectureItemClickListener reads it by position.
     */
    ArrayList items = new ArrayList();

    /**
     * Fetches the category listing and turns each entry under LIBRARY.node into a CardInfo holding
     * its id, label and thumb. A b.b.b_2 raised while reading the response is printed, and any
     * cards built so far are returned.
     */
    public ArrayList loadByCategory(int id){
        ArrayList lectureList = new ArrayList();
        b.b.c iNode = new b.b.c();
        String url = "http://api.elearn.example/resource/list/cat_id/"+id+"/count/0";
        jsonLoader = new ApiClient(this);
        try {
            iNode=jsonLoader.fetchCardInfo(url);
        } catch (InterruptedException e) {
            e.printStackTrace();
            iNode=null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            iNode=null;
        }
        try{
            iNode=iNode.d("LIBRARY");
            int total = iNode.b("total");
            if(iNode.f("node")){
                Object node = iNode.a("node");
                // A node value that is already a b.b.a_2 is iterated directly. Any other value is
                // passed to a new b.b.a_2 through a(node), and that object is iterated instead.
                b.b.a_2 aNode = node instanceof b.b.a_2 ? (b.b.a_2) node : new b.b.a_2().a(node);
                for(int i=0; i<aNode.a(); i++){
                    CardInfo card = new CardInfo();
                    b.b.c item = aNode.b(i);
                    card.setId(item.b("id"));
                    // Concatenating with "" yields a String whatever a returns; a null label
                    // becomes the text "null".
                    card.setName(item.a("label")+"");
                    card.setThumb(item.e("thumb"));
                    lectureList.add(card);
                }
            }
        }catch (b.b.b_2 bex){
            bex.printStackTrace();
        }
        return lectureList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so the launching intent must carry extras. A missing "id"
        // reads as 0.
        int intentId = getIntent().getExtras().getInt("id");
        String intentName = getIntent().getExtras().getString("name");
        if(AppUtils.isNetworkAvailable(LecturesActivity.this)){
            setContentView(R.layout.activity_item);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(intentName);
            toolbar.setNavigationIcon(R.drawable.ic_action_back);

            // The list is loaded before the adapter is created, so the adapter starts with every
            // card.
            items = loadByCategory(intentId);

            recyclerView = (RecyclerView) findViewById(R.id.scrollableview);
            recyclerView.setHasFixedSize(true);
            itemHelper = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(new GridLayoutManager(LecturesActivity.this, 3));
            adapter = new LectureListAdapter(this, items);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.addOnScrollListener(new LecturesPageListener(this, new GridLayoutManager(LecturesActivity.this, 3)));
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(LecturesActivity.this, new LectureItemClickListener(this)));

            toolbar.setNavigationOnClickListener(new LecturesBackClickListener(this));
        }else{
            Intent noNetworkIntent = new Intent(LecturesActivity.this, NoNetworkActivity.class);
            noNetworkIntent.putExtra("activity", "lectures");
            noNetworkIntent.putExtra("name", intentName);
            noNetworkIntent.putExtra("id", intentId);
            // Calling finish() before startActivity takes this screen out of the back stack, so
            // leaving NoNetworkActivity does not return here.
            finish();
            startActivity(noNetworkIntent);
        }

    }
}
