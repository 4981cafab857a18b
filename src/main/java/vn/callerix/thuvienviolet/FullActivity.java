/*
 * Shows slide images full screen with a page-curl view. onCreate reads the Token list from the
 * "imgUrls" extra, extracts each URL into pagePaths and gives them to CurlPageProvider, starting
 * at initialIndex. An "isRotation" value of 1 forces landscape. Without a network it forwards the
 * name, rotation flag and URL list to NoNetworkActivity and finishes. onPause and onResume forward
 * to the CurlView.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import fi.harism.curl.CurlView;

import java.util.ArrayList;
import java.util.List;

import vn.callerix.model.Token;
import vn.callerix.util.AppUtils;

public class FullActivity extends AppCompatActivity{

	/** Page navigation buttons. */
	ImageButton previousButton, nextButton;
	Bitmap pageBitmap;
	/**
	 * {@link CurlView} resource.
	 */
	CurlView curlView;

	/**
	 * Paths of the page images.
	 */
	private List pagePaths = new ArrayList();
    ArrayList imageUrls = new ArrayList();
	// initial offset for array index
	int initialIndex = 0;
	// Toolbar for screen
	private Toolbar toolbar;

	/**
	 * This delegates to the superclass. onCreate treats a non-null retained value as an Integer
	 * page index.
	 */
	@Override
	public Object getLastCustomNonConfigurationInstance()
	{
		return super.getLastCustomNonConfigurationInstance();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The launching intent must carry extras, because getExtras() is dereferenced without a
        // check.
        int isRotation = getIntent().getExtras().getInt("isRotation");
        switch (isRotation)
        {
            // Only the value 1 changes orientation. Any other value keeps the default.
            case 1:
                // rotate to landscape mode
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
        String name = getIntent().getExtras().getString("name");
        imageUrls = (ArrayList) getIntent().getSerializableExtra("imgUrls");
        if (AppUtils.isNetworkAvailable(this))
        {
            setContentView(R.layout.full_activity);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

            if (getLastCustomNonConfigurationInstance() != null)
            {
                initialIndex = (Integer)getLastCustomNonConfigurationInstance();
            }
            // An empty list is replaced by a single "" path, so the provider always has at least
            // one page.
            if (imageUrls.size() > 0){
                for (int pi = 0; pi < imageUrls.size(); pi++)
                {
                    String url = ((Token) imageUrls.get(pi)).getUrl();
                    pagePaths.add(url);
                }
            } else {
                pagePaths.add("");
            }
    		curlView = (CurlView) findViewById(R.id.curl);

            curlView.setPageProvider(new CurlPageProvider(this, this, pagePaths));
            curlView.setSizeChangedObserver(new CurlViewSetupListener(this));
            curlView.setCurrentIndex(initialIndex);
            curlView.setBackgroundColor(0xff202830);
            toolbar.setNavigationOnClickListener(new FullActivityCloseListener(this));
            // Add transparency to ImageButtons
            previousButton = (ImageButton) findViewById(R.id.btnPrevious);
            nextButton = (ImageButton) findViewById(R.id.btnNext);
            // An alpha of 128 out of 255 makes each button background about half transparent.
            previousButton.getBackground().setAlpha(128);
            nextButton.getBackground().setAlpha(128);
            // Curling page listener.
            nextButton.setOnClickListener(new NextPageClickListener2(this));
            previousButton.setOnClickListener(new PreviousPageClickListener(this));
        }
        else
        {
            Intent intent = new Intent(this, NoNetworkActivity.class);
            intent.putExtra("activity", "full");
            intent.putExtra("name", name);
            intent.putExtra("isRotation", isRotation);
            intent.putExtra("imgUrls", imageUrls);
            finish();
            startActivity(intent);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		// curlView is assigned only on the network branch of onCreate.
		curlView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		curlView.onResume();
	}

}
