/*
 * Handles taps in MainActivity's navigation drawer. Each tap flips the item's checked state,
 * closes the drawer through MainActivity's static drawerLayout, and then branches on the item id.
 * Most items start another screen. The two list items both open UserActivity, with tab position 0
 * or 1 and the user's full name. Logout finishes the activity and ends the session through the
 * shared session manager. The update item opens the app's store page, or shows a message when the
 * Play Store is not installed.
 */
package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Toast;

import vn.callerix.util.AppUtils;

class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
  final MainActivity activity;

  MainNavigationListener(MainActivity target) {
    activity=target;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem p1) {
    Intent intent;
    // Toggles rather than always checks, so tapping a checked item unchecks it.
    if (p1.isChecked()) p1.setChecked(false);
    else p1.setChecked(true);
    
    //Closing drawer on item click
    MainActivity.drawerLayout.closeDrawers();
    //Check to see which item was being clicked and perform appropriate action
    switch (p1.getItemId())
    {
        case R.id.login: 
			intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			break;
        case R.id.register:
			intent = new Intent(activity, RegisterActivity.class);
        	activity.startActivity(intent);
            break;
        case R.id.myaccount:
        	intent = new Intent(activity, UserInfoActivity.class);
        	activity.startActivity(intent);
            break;
        case R.id.listpost:
        	intent = new Intent(activity, UserActivity.class);
        	intent.putExtra("position", 0);
        	// The full name is read from the activity's userInfo at tap time. UserActivity uses
        	// position 0 to pick its first tab.
        	intent.putExtra("fullname", activity.userInfo.get("fullname"));
			activity.startActivity(intent);
			break;
        case R.id.listdown:
        	intent = new Intent(activity, UserActivity.class);
        	intent.putExtra("position", 1);
        	intent.putExtra("fullname", activity.userInfo.get("fullname"));
			activity.startActivity(intent);
        	break;
        case R.id.listfile:
        	intent = new Intent(activity, DocumentManagerActivity.class);
        	activity.startActivity(intent);
        	break;
        case R.id.logout:
			// The activity is finished before logoutUser is called on the static session manager;
			// both steps run on every logout tap.
			activity.finish();
            MainActivity.sessionManager.logoutUser();
            break;
        case R.id.about:
        	intent = new Intent(activity, AboutActivity.class);
			activity.startActivity(intent);
        	break;
		case R.id.check_updated:
			boolean marketFound;
			marketFound = AppUtils.isPlayStoreInstalled(activity);
			if (marketFound)
			{
				String packageName = activity.getApplication().getPackageName();
				String url = "https://play.google.com/store/apps/details?id=" + packageName;
				if (Build.VERSION.SDK_INT >= 11)
				{
					url = "market://details?id=" + packageName;
				}
				Uri marketUri = Uri.parse(url);

				Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
				activity.startActivity(myIntent);
			}
			else AppUtils.showMessage(activity, "CH Play chưa được cài đặt trên thiết bị của bạn");
			break;
        default:
            // Any menu id not listed above shows a short toast instead of opening a screen.
            Toast.makeText(activity.getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
            break;
    }
    // Always returns true, which marks the selection as handled for every item, including unknown
    // ids.
    return true;
  }

}
