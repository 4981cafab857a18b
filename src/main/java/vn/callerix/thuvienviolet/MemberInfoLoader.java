/*
 * Fills MemberInfoActivity's profile screen. It binds every view, shows the progress bar, fetches
 * the member's info by authorId, and writes fields from the result into the views. It normalises
 * the avatar URL before loading it with Picasso and translates gender through AppUtils. Finally it
 * makes two text views open MemberActivity on tab 0 or tab 1 through listeners that read fullName
 * and authorId back from the activity.
 */
package vn.callerix.thuvienviolet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import vn.callerix.util.AppUtils;

class MemberInfoLoader implements Runnable {
  final MemberInfoActivity activity;

  MemberInfoLoader(MemberInfoActivity target) {
    activity=target;
  }

  @Override
  public void run() {
	activity.nameText = (TextView) activity.findViewById(R.id.u_name);
	activity.usernameText = (TextView) activity.findViewById(R.id.u_username);
	activity.emailText = (TextView) activity.findViewById(R.id.id_name);
	activity.scoreText = (TextView) activity.findViewById(R.id.u_score);
	activity.moneyText = (TextView) activity.findViewById(R.id.u_money);
	activity.phoneText = (TextView) activity.findViewById(R.id.u_phone);
	activity.genderText = (TextView) activity.findViewById(R.id.u_gender);
	activity.provinceText = (TextView) activity.findViewById(R.id.u_province);
	activity.schoolText = (TextView) activity.findViewById(R.id.u_school);
	activity.avatarView = (ImageView) activity.findViewById(R.id.user_picture);
	// The progress bar is a static field on MemberInfoActivity, so MemberInfoFetchTask reaches the
	// same bar through the class.
	MemberInfoActivity.progressBar = (ProgressBar) activity.findViewById(R.id.pbXanXws);
	MemberInfoActivity.progressBar.setVisibility(View.VISIBLE);

	// The id is turned into a String by appending an empty string. The result is a lookup keyed by
	// field names such as fullname, avatar and gender.
	activity.memberInfo = activity.fetchMemberInfo(activity.authorId+"");

	activity.fullName = activity.memberInfo.get("fullname");
	activity.avatarUrl = "http://d2.library.example/uploads/thumbnails/photo/no_photo.jpg";
	activity.avatarUrl = activity.memberInfo.get("avatar");
	// A missing or empty avatar falls back to no_photo.jpg.
	boolean gotAvatar = (activity.avatarUrl != null) & (activity.avatarUrl != "");
	if (gotAvatar)
	{
		if (!activity.avatarUrl.isEmpty())
		{
			boolean isAbsoluteUrl = activity.avatarUrl.startsWith("https://") || activity.avatarUrl.startsWith("http://");
			if (!isAbsoluteUrl)
			{
				activity.avatarUrl = "http://d2.library.example/uploads/thumbnails/photo/" + activity.avatarUrl;
			}
		}
        else
		{
			activity.avatarUrl = "http://d2.library.example/uploads/thumbnails/photo/no_photo.jpg";
		}
	}
	else
	{
		activity.avatarUrl = "http://d2.library.example/uploads/thumbnails/photo/no_photo.jpg";
	}

	// The launcher icon shows until the avatar download finishes, and Picasso then loads the image
	// into avatarView.
	Picasso.with(activity)
		.load(activity.avatarUrl)
		.placeholder(R.drawable.ic_launcher_1)
		.into(activity.avatarView);
	activity.nameText.setText(activity.fullName);
	// emailText is filled with the full name, not an email field.
	activity.emailText.setText(activity.fullName);
	activity.gender = activity.memberInfo.get("gender");
	boolean theGenderIsRight = (activity.gender != null) & (activity.gender != "");
	if (theGenderIsRight)
	{
		// Gender is translated only when it is non-empty; otherwise the raw value is shown
		// unchanged.
		if (!activity.gender.isEmpty())
		{
			activity.gender = AppUtils.translateGender(activity.gender);
		}
	}
	activity.genderText.setText(activity.gender);
	// The school field is stored in money and shown in moneyText; province is shown in phoneText.
	// Each is written only when it is non-empty.
	activity.money = activity.memberInfo.get("school");
    activity.province = activity.memberInfo.get("province");
	activity.score = activity.memberInfo.get("score");
	activity.scoreText.setText(activity.score + " điểm");
	boolean schoolIsRight = (activity.province != null) & (activity.province != "");
	if (schoolIsRight)
	{
		if (!activity.province.isEmpty())
		{
			activity.phoneText.setText(activity.province);
		}
	}
	boolean provinceIsRight = (activity.money != null) & (activity.money != "");
	if (provinceIsRight)
	{
		if (!activity.money.isEmpty())
		{
			activity.moneyText.setText(activity.money);
		}
	}
	// Tapping provinceText opens tab 0 and tapping schoolText opens tab 1 of MemberActivity.
	activity.provinceText.setOnClickListener(new MemberOpenFirstTabListener(this));

	activity.schoolText.setOnClickListener(new MemberOpenSecondTabListener(this));
  }

}
