/*
 * Shows a member's activity in two swipeable tabs backed by ParamTabPagerAdapter, which is keyed
 * by memberId. It reads the start tab, full name and member id from the launching intent. When
 * offline, it forwards those same extras to NoNetworkActivity tagged "member" and closes without
 * building any UI.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import vn.callerix.adapter.ParamTabPagerAdapter;
import vn.callerix.slidingtab.SlidingTabLayout;
import vn.callerix.util.AppUtils;

public class MemberActivity extends AppCompatActivity {

	ViewPager viewPager;
	SlidingTabLayout slidingTabs;
	ParamTabPagerAdapter pagerAdapter;
	String memberId;
	private Toolbar toolbar;

	/**
	 * tabCount is passed with tabTitles, and both describe the same two tabs.
	 */
	CharSequence[] tabTitles = { "Đưa lên", "Tải về" };
	int tabCount = 2, startPosition = 0;
	String fullName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// startPosition stays 0, the first tab, when the intent has no extras.
			startPosition = extras.getInt("position");
		}

		fullName = extras.getString("fullname");
		memberId = extras.getString("memberId");

		// check network connection
		if (!AppUtils.isNetworkAvailable(MemberActivity.this)) {
			Intent intent = new Intent(MemberActivity.this,
					NoNetworkActivity.class);
			// The tag and the copied extras tell NoNetworkActivity which screen sent the user and
			// with what state.
			intent.putExtra("activity", "member");
			intent.putExtra("fullname", fullName);
			intent.putExtra("position", startPosition);
			intent.putExtra("memberId", memberId);
			// In this branch no layout is ever set, so this instance is closed rather than left
			// behind the offline screen.
			finish();
			startActivity(intent);
		} else {
			setContentView(R.layout.activity_member);

			toolbar = (Toolbar) findViewById(R.id.tool_bar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle("Thành viên " + fullName);
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
			// This relies on MainActivity's static drawerToggle having been created earlier in the
			// process.
			// A process the system brought back for this screen has none yet, hence the check.
			if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
			getSupportActionBar().setHomeButtonEnabled(true);
			viewPager = (ViewPager) findViewById(R.id.pager);
			slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			pagerAdapter = new ParamTabPagerAdapter(MemberActivity.this, getSupportFragmentManager(),
					tabTitles, tabCount, memberId);
			viewPager.setAdapter(pagerAdapter);
			slidingTabs.setDistributeEvenly(true);
			// Selects the starting tab before the tab strip is attached to the pager.
			viewPager.setCurrentItem(startPosition);
			slidingTabs.setCustomTabColorizer(new MemberTabColorProvider(this));
			slidingTabs.setViewPager(viewPager);
			toolbar.setNavigationOnClickListener(new MemberFinishClickListener(this));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up item behaves like Back; any other item goes to the default handling.
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
