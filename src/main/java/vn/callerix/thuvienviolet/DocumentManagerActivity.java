package vn.callerix.thuvienviolet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.List;

import vn.callerix.adapter.DocumentAdapter;
import vn.callerix.util.DocumentUtils;

/**
 * Lists the documents that DocumentUtils returns, which are the same choices offered in the
 * download dialog.
 */
public class DocumentManagerActivity extends android.support.v7.a.ag
{
    private Toolbar toolbar;
    List documents;
    RecyclerView documentList;
    android.support.v7.widget.ep layoutManager;
    DocumentAdapter documentAdapter;
    DocumentUtils fileHelper = new DocumentUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130903089);
        toolbar = (Toolbar) findViewById(2131361899);
        a(toolbar);
        h().a("Quản lý tài liệu tải về");
        toolbar.setNavigationIcon(2130837581);

        // Switches the shared drawer toggle in MainActivity, so this has an effect outside this
        // screen.
        MainActivity.drawerToggle.a(true);
        h().b(2130837602);

        h().d(true);
        documentList = (RecyclerView) findViewById(2131361966);
        documents = fileHelper.getDocuments();
        documentAdapter = new DocumentAdapter(this, documents);
        // Fixed size is declared so that item changes do not make the list re-measure itself.
        documentList.setHasFixedSize(true);
        layoutManager = new android.support.v7.widget.cw(this);
        documentList.setLayoutManager(layoutManager);
        documentList.setAdapter(documentAdapter);
        toolbar.setNavigationOnClickListener(new DocumentManagerCloseListener(this));
    }
}
