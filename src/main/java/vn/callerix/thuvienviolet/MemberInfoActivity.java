/*
 * Shows one member's profile, identified by the int extra authorId, which stays 0 when no extras
 * arrive. When offline, it hands over to NoNetworkActivity tagged "memberInfo". Otherwise it sets
 * up the toolbar and posts a MemberInfoLoader one second later. fetchMemberInfo runs a
 * MemberInfoFetchTask, waits for its JSON text and parses it with ApiClient.parseResponse.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import vn.callerix.api.ApiClient;
import vn.callerix.util.AppUtils;

public class MemberInfoActivity extends AppCompatActivity {

	int authorId;
	Toolbar toolbar;

	String avatarUrl, username, fullName, email, score, money, gender, province;
	/**
	 * Static, so the one bar is shared by every instance of this activity.
	 */
	public static ProgressBar progressBar;
	TextView nameText, usernameText, emailText, scoreText, moneyText,
			phoneText, genderText, provinceText, schoolText;
	ImageView avatarView;
	Map<String, String> memberInfo;

	/**
	 * Returns null if waiting is interrupted or the task throws, so callers must check for null.
	 */
	public Map fetchMemberInfo(String memberId) {
		Map result = null;
		MemberInfoFetchTask task = new MemberInfoFetchTask(
				MemberInfoActivity.this);
		try {
			// get() blocks the calling thread until the task has finished.
			String json = (String) task.execute(new String[] { memberId }).get();
			result = ApiClient.parseResponse(json);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// authorId is read before super.onCreate, and this branch does not use the saved state.
		if (getIntent().getExtras() != null) {
			authorId = getIntent().getExtras().getInt("authorId");
		}
		super.onCreate(savedInstanceState);
		if (!AppUtils.isNetworkAvailable(this)) {
			Intent intent = new Intent(MemberInfoActivity.this,
					NoNetworkActivity.class);
			intent.putExtra("activity", "memberInfo");
			intent.putExtra("authorId", authorId);
			finish();
			MemberInfoActivity.this.startActivity(intent);
		} else {
			setContentView(R.layout.activity_member_info);

			toolbar = (Toolbar) findViewById(R.id.tool_bar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle("Thông tin thành viên");
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
			// Uses the same guard on MainActivity's static toggle as MemberActivity does.
			if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
			getSupportActionBar().setHomeButtonEnabled(true);
			toolbar.setNavigationOnClickListener(new MemberInfoFinishClickListener(this));
			// The loader runs one second later on this thread's looper, after the layout is in
			// place.
			Handler handler = new Handler();
			handler.postDelayed(new MemberInfoLoader(MemberInfoActivity.this),
					1000);
		}
	}
}
