/*
 * Shows the signed-in user's profile from the details map stored by SessionManager. onCreate
 * inflates the layout and sets up the toolbar. It fills the header and detail views only when the
 * map holds a non-null "session" entry; otherwise the fields stay blank. Province and school rows
 * start hidden and appear only for non-empty values. The buttons, the floating action button and
 * the refresh menu item each get a listener constructed with this activity. The session manager is
 * kept in a public static field, so other code can reach it once onCreate has run.
 */
package vn.callerix.thuvienviolet;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import com.squareup.picasso.Picasso;
import vn.callerix.api.ApiClient;
import vn.callerix.circleimageview.CircleImageView;
import vn.callerix.util.AppUtils;
import vn.callerix.util.SessionManager;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Raw map from SessionManager.getUserDetails. Values are cast to String when read, and the map
     * must not be null because onCreate calls containsKey on it directly.
     */
    HashMap userData = null;
    Toolbar toolbar;
    CoordinatorLayout coordinatorLayout;
    FloatingActionButton fab;

    ApiClient apiClient;
    String username;
    String password;

    /**
     * Replaced by a new instance on every onCreate; being static, it is shared by all instances of
     * this activity and outlives each one.
     */
    public static SessionManager userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiClient = new ApiClient(this);
        userSession = new SessionManager(this);

        // get user data from session
        userData = userSession.getUserDetails();

        setContentView(R.layout.activity_user_info);

        // Setup layout elements
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Thông tin cá nhân");
        toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);

        // The drawer toggle is a static field of MainActivity and is only touched when it is
        // non-null.
        if (MainActivity.drawerToggle != null) MainActivity.drawerToggle.setDrawerIndicatorEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_account_box_white_24dp);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(new UserInfoCloseListener(this));

        CircleImageView avatarView = (CircleImageView) findViewById(R.id.avatar);
        TextView headerNameView = (TextView) findViewById(R.id.account_name);
        TextView headerEmailView = (TextView) findViewById(R.id.email_input);
        TextView fullNameView = (TextView) findViewById(R.id.fullname_texts);
        TextView genderView = (TextView) findViewById(R.id.gender_texts);
        TextView emailView = (TextView) findViewById(R.id.email_texts);
        TextView scoreView = (TextView) findViewById(R.id.nonlocal_texts);
        TextView moneyView = (TextView) findViewById(R.id.money_texts);
        TextView provinceView = (TextView) findViewById(R.id.province_texts);
        ImageView provinceIcon = (ImageView) findViewById(R.id.province_icon);
        TextView schoolView = (TextView) findViewById(R.id.school_texts);
        ImageView schoolIcon = (ImageView) findViewById(R.id.school_icon);

        TextView chargeButton = (TextView) findViewById(R.id.action_card_charge);
        TextView idButton = (TextView) findViewById(R.id.action_id_num);
        TextView deleteBtn = (TextView) findViewById(R.id.action_account_del);
        TextView historyBtn = (TextView) findViewById(R.id.action_history);

        idButton.setOnClickListener(new UserInfoComingSoonAltListener(this));

        historyBtn.setOnClickListener(new UserInfoComingSoonListener(this));

        deleteBtn.setOnClickListener(new UserInfoComingSoonOtherListener(this));

        LinearLayout provinceRow = (LinearLayout) findViewById(R.id.province_row);
        LinearLayout schoolRow = (LinearLayout) findViewById(R.id.school_row);

        // All province and school views start hidden, and the blocks below reveal a row only when
        // its value is non-empty, so users without these details see no empty rows.
        provinceView.setVisibility(View.GONE);
        provinceIcon.setVisibility(View.GONE);
        schoolView.setVisibility(View.GONE);
        schoolIcon.setVisibility(View.GONE);

        schoolRow.setVisibility(View.GONE);
        provinceRow.setVisibility(View.GONE);

        String phone = "";
        String fullName = "";
        String gender = "";
        String email = "";
        String score = "";
        String money = "";
        String province, school;

        // Both checks are needed: the key must exist and its value must be non-null, or no profile
        // data is read and the empty defaults stand.
        if (userData.containsKey("session")) {
            if (userData.get("session") != null) {
                username = (String) userData.get("username");
                password = (String) userData.get("password");
                // Unlike the optional keys below, fullname is read without a containsKey check, so
                // a missing key leaves fullName null.
                fullName = (String) userData.get("fullname");

                if (userData.containsKey("email")) {
                    email = (String) userData.get("email");
                }

                headerEmailView.setVisibility(View.VISIBLE);

                headerNameView.setText(fullName);
                headerEmailView.setText(email);

                String avatar = "http://d2.media.example/uploads/thumbnails/photo/no_photo.jpg";
                if (userData.containsKey("avatar")) {
                    avatar = (String) userData.get("avatar");
                    if (avatar != null & avatar != "") {
                        if (!avatar.isEmpty()) {
                            if (!avatar.startsWith("https://")
                                    && !avatar.startsWith("http://")) {
                                avatar = "http://d2.media.example/uploads/thumbnails/photo/" + avatar;
                            }
                        } else {
                            avatar = "http://d2.media.example/uploads/thumbnails/photo/no_photo.jpg";
                        }
                    } else {
                        avatar = "http://d2.media.example/uploads/thumbnails/photo/no_photo.jpg";
                    }
                }

                // Picasso loads the image asynchronously and shows the grey account placeholder
                // until it arrives.
                Picasso
                        .with(this)
                        .load(avatar)
                        .placeholder(R.drawable.ic_account_box_grey_600_24dp)
                        .into(avatarView);

                if (userData.containsKey("phone")) {
                    phone = (String) userData.get("phone");
                }

                if (userData.containsKey("gender")) {
                    gender = (String) userData.get("gender");

                    // Only non-empty gender values go through AppUtils.toDisplayGender; an empty
                    // string is kept as is, and a null value leaves gender null.
                    if (gender != null & gender != "") {
                        if (!gender.isEmpty()) {
                            gender = AppUtils.toDisplayGender(gender);
                        }
                    }
                }

                if (userData.containsKey("province")) {
                    province = (String) userData.get("province");

                    if (province != null & province != "") {
                        if (!province.isEmpty()) {
                            // Text, icon and row are all made visible together, because all three
                            // were hidden above.
                            provinceView.setVisibility(View.VISIBLE);
                            provinceIcon.setVisibility(View.VISIBLE);
                            provinceRow.setVisibility(View.VISIBLE);

                            provinceView.setText(province);
                        }
                    }
                }

                if (userData.containsKey("school")) {
                    school = (String) userData.get("school");

                    if (school != null & school != "") {
                        if (!school.isEmpty()) {
                            schoolView.setVisibility(View.VISIBLE);
                            schoolIcon.setVisibility(View.VISIBLE);
                            schoolRow.setVisibility(View.VISIBLE);

                            schoolView.setText(school);
                        }
                    }
                }

                // If the stored money value is null, money becomes null and the check before
                // moneyView below skips it.
                if (userData.containsKey("money")) {
                    money = (String) userData.get("money");
                }

                if (userData.containsKey("score")) {
                    score = (String) userData.get("score");
                }
            }
        }

        fullNameView.setText(fullName);
        genderView.setText(gender);
        emailView.setText(email);
        scoreView.setText(score);

        // Without a session, money is still the empty string, so the view shows just " đồng"; a
        // null value leaves the view's layout text unchanged.
        if (money != null) {
            moneyView.setText(money + " đồng");
        }

        chargeButton.setOnClickListener(new UserInfoCardChargeListener(this));

        // Floating Action Button
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new UserInfoUpdateListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Load menu resources
        getMenuInflater().inflate(R.menu.user_info, menu);

        // The refresh item is looked up after inflation, so R.menu.user_info must contain
        // menuUserRefresh, or findItem returns null.
        MenuItem item = menu.findItem(R.id.menuUserRefresh);
        item.setOnMenuItemClickListener(new UserInfoRefreshMenuListener(this));

        return true;
    }
}
