/*
 * Lists downloaded documents. onCreate sets up the toolbar, enables MainActivity's drawer
 * indicator when that toggle exists, reads the document list once from DocumentUtils and binds it
 * to a linear RecyclerView. The navigation button is handed to DocumentManagerCloseListener.
 */
package vn.callerix.thuvienviolet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.List;

import vn.callerix.adapter.DocumentAdapter;
import vn.callerix.util.DocumentUtils;

public class DocumentManagerActivity extends AppCompatActivity
{
    private Toolbar toolbar;
    List documents;
    RecyclerView documentList;
    RecyclerView.LayoutManager layoutManager;
    DocumentAdapter documentAdapter;
    DocumentUtils fileHelper = new DocumentUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemanager_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quản lý tài liệu tải về");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // drawerToggle is a static field on MainActivity and may be null, so it is checked before
        // use.
        if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_list);

        getSupportActionBar().setHomeButtonEnabled(true);
        documentList = (RecyclerView) findViewById(R.id.file_manager);
        documents = fileHelper.getDocuments();
        documentAdapter = new DocumentAdapter(this, documents);
        // setHasFixedSize tells the RecyclerView that adapter content changes do not change its
        // own size.
        documentList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        documentList.setLayoutManager(layoutManager);
        documentList.setAdapter(documentAdapter);
        toolbar.setNavigationOnClickListener(new DocumentManagerCloseListener(this));
    }
}
