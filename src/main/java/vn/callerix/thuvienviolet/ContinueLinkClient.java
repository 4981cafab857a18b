package vn.callerix.thuvienviolet;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Map;

class ContinueLinkClient extends WebViewClient {
  /**
   * Raw map of user fields such as "id", "username" and "score"; each value is cast to String, so
   * a value of another type throws ClassCastException.
   */
  private final Map params;
  final LoginActivity activity;
  private final String session;
  ContinueLinkClient(LoginActivity loginactivity, Map params, String session)
  {
    super();
    this.activity = loginactivity;
    this.params = params;
    this.session = session;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url.startsWith("continue://"))
    {
      // parseInt throws NumberFormatException on a non-numeric id before any session is stored.
      int user_id = Integer.parseInt((String)this.params.get("id"));
      String user_id_session = (String)this.params.get("id");
      String username = (String)this.params.get("username");
      String full_name = (String)this.params.get("fullname");
      String session = (String)this.params.get("session");
      String email = (String)this.params.get("email");
      String avatar = (String)this.params.get("avatar");
      String coin = (String)this.params.get("score");
      String money = (String)this.params.get("money");
      String phone = (String)this.params.get("phone");
      String gender = (String)this.params.get("gender");
      String province_id = (String)this.params.get("province");
      String school_id = (String)this.params.get("school");
      // Both the "session" value from the map and the session given to the constructor are passed,
      // the map's first; the local variable hides the field, hence this.session.
      this.activity.sessionManager.createLoginSession(user_id_session, username, full_name, session, this.session, email, coin, money, avatar, phone, gender, province_id, school_id);
  
      Intent i = new Intent(this.activity, MainActivity.class);
      i.addFlags(268435456);
      i.addFlags(67108864);
      this.activity.startActivity(i);
    }

    if (url.startsWith("email://"))
    {
      Toast toast = Toast.makeText(this.activity, "Chức năng đang cập nhật", 0);
      toast.show();
    }

    if (url.startsWith("phone://"))
    {
      Toast toast = Toast.makeText(this.activity, "Chức năng đang cập nhật", 0);
      toast.show();
    }

    // Returning true for every URL means the WebView never loads a page itself, whatever the
    // scheme.
    return true;
  }
}
