package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import b.b.b_2;
import b.b.c;
import vn.callerix.util.AppUtils;

class NoNetworkUrlClient extends WebViewClient {
  final NoNetworkActivity activity;

  NoNetworkUrlClient(NoNetworkActivity target) {
    activity=target;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView p1, String url) {
	boolean networkIsFine = !url.startsWith("retry://");
	if (!networkIsFine)
	{
		// Connectivity is checked again at the moment of the tap, through AppUtils.isOnline.
		if (AppUtils.isOnline(activity))
		{
			// activityName picks which screen to restore, such as main, detail or allLessons, and
			// which extras to carry back.
			if (activity.activityName.equals("main"))
			{
				Intent myIntent = new Intent(activity, MainActivity.class);
				// This activity is finished before the replacement starts, so the offline page
				// does not stay on the back stack.
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("full"))
			{	
				String name = activity.getIntent().getExtras().getString("name");
				int isRotation = activity.getIntent().getExtras().getInt("isRotation");

				ArrayList<String> imageUrls = new ArrayList<String>();
				// The list built on the line before is replaced by the serializable imgUrls extra,
				// which is forwarded unchanged.
				imageUrls = (ArrayList<String>) activity.getIntent().getSerializableExtra("imgUrls");

				Intent myIntent = new Intent(activity, FullActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("isRotation", isRotation);
				myIntent.putExtra("imgUrls", imageUrls);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("item"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				String name = activity.getIntent().getExtras().getString("name");

				c item = new c();
				// The item extra is parsed back into a c. If that throws b_2, the
				// default-constructed c from the line above is used.
				try {
					item = new c(activity.getIntent().getExtras().getString("item"));
				} catch (b_2 e) {
					e.printStackTrace();
				}
				Intent myIntent = new Intent(activity, ItemActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				// The item is forwarded in its toString form.
				myIntent.putExtra("item", item.toString());
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("lectures"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				String name = activity.getIntent().getExtras().getString("name");
			
				Intent myIntent = new Intent(activity, LecturesActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("lessons"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				String name = activity.getIntent().getExtras().getString("name");
				Intent myIntent = new Intent(activity, LessonsActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("detail"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				String name = activity.getIntent().getExtras().getString("name");
				Intent myIntent = new Intent(activity, DetailActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("detailUser"))
			{
				// For detailUser the id is carried as a String, while the other id-based branches
				// use an int.
				String id = activity.getIntent().getExtras().getString("id");
				String name = activity.getIntent().getExtras().getString("name");
				Intent myIntent = new Intent(activity, DetailLessonUserActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("user"))
			{
				int position = activity.getIntent().getExtras().getInt("position");
				String fullname = activity.getIntent().getExtras().getString("fullname");
			
				Intent myIntent = new Intent(activity, UserActivity.class);
				myIntent.putExtra("fullname", fullname);
				myIntent.putExtra("position", position);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("search"))
			{
				String text = activity.getIntent().getExtras().getString("query");
				Intent myIntent = new Intent(activity, SearchResultsActivity.class);
				myIntent.putExtra("query", text);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("allLessons"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				// The lesson extra is read into position and sent back under the same lesson key.
				int position = activity.getIntent().getExtras().getInt("lesson");
				String name = activity.getIntent().getExtras().getString("name");
				Intent intent = new Intent(activity, AllLessonsActivity.class);
				intent.putExtra("name", name);
				intent.putExtra("id", id);
				intent.putExtra("lesson", position);
				activity.finish();
				activity.startActivity(intent);
				return true;
			}
			else if (activity.activityName.equals("allLectures"))
			{
				int id = activity.getIntent().getExtras().getInt("id");
				String name = activity.getIntent().getExtras().getString("name");

				Intent myIntent = new Intent(activity, AllLecturesActivity.class);
				myIntent.putExtra("name", name);
				myIntent.putExtra("id", id);
				activity.finish();
				activity.startActivity(myIntent);
				return true;
			}
			else if (activity.activityName.equals("member"))
			{
				String fullName = activity.getIntent().getExtras().getString("fullname");
				int position = activity.getIntent().getExtras().getInt("position");
				String memberId = activity.getIntent().getExtras().getString("memberId");
				Intent intent = new Intent(activity, MemberActivity.class);
				intent.putExtra("fullname", fullName);
				intent.putExtra("position", position);
				intent.putExtra("memberId", memberId);
				activity.finish();
				activity.startActivity(intent);
				return true;
			}
			else if (activity.activityName.equals("memberInfo"))
			{
				// authorId is forwarded as an int, and MemberInfoActivity is restarted for that
				// member.
				int authorId = activity.getIntent().getExtras().getInt("authorId");

				Intent intent = new Intent(activity, MemberInfoActivity.class);
				intent.putExtra("authorId", authorId);
				activity.finish();
				activity.startActivity(intent);
				return true;
			}
		}
		else
		{
			// Still offline: stay on this page
			return true;
		}
	}
    return super.shouldOverrideUrlLoading(p1, url);
  }

}
