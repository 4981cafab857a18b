package vn.callerix.thuvienviolet;

/**
 * String resource IDs. Pass them to getString, because the int itself is not text.
 */
public final class R$string
{

    /**
     * The abc_ entries are read by the support library by name. Their order does not follow their
     * values, for example action_mode_done is 0x0000.
     */
    public static final int abc_action_bar_home_description = 0x7f0b0001;
    public static final int abc_action_bar_home_description_format = 0x7f0b0005;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0b0006;
    public static final int abc_action_bar_up_description = 0x7f0b0002;
    public static final int abc_action_menu_overflow_description = 0x7f0b0003;
    public static final int abc_action_mode_done = 0x7f0b0000;
    public static final int abc_activity_chooser_view_see_all = 0x7f0b000e;
    public static final int abc_activitychooserview_choose_application = 0x7f0b000d;
    public static final int abc_capital_off = 0x7f0b0013;
    public static final int abc_capital_on = 0x7f0b0012;
    public static final int abc_search_hint = 0x7f0b0008;
    public static final int abc_searchview_description_clear = 0x7f0b000a;
    public static final int abc_searchview_description_query = 0x7f0b0009;
    public static final int abc_searchview_description_search = 0x7f0b0007;
    public static final int abc_searchview_description_submit = 0x7f0b000b;
    public static final int abc_searchview_description_voice = 0x7f0b000c;
    public static final int abc_shareactionprovider_share_with = 0x7f0b0010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0b000f;
    public static final int abc_toolbar_collapse_description = 0x7f0b0004;
    public static final int about = 0x7f0b002e;
    public static final int action_settings = 0x7f0b0018;
    public static final int all_mail_string = 0x7f0b002b;
    public static final int app_name = 0x7f0b0016;
    public static final int appbar_scrolling_view_behavior = 0x7f0b0014;
    public static final int character_counter_pattern = 0x7f0b0015;
    public static final int check_updated = 0x7f0b002d;
    public static final int closeDrawer = 0x7f0b002f;
    public static final int copyright = 0x7f0b0040;
    public static final int draft_string = 0x7f0b0028;
    /**
     * Each err_msg_ entry is the text for one form field's validation failure. It pairs by name
     * with the matching text_input_ view ID in R$id.
     */
    public static final int err_msg_confirm_password = 0x7f0b0039;
    public static final int err_msg_email = 0x7f0b0035;
    public static final int err_msg_fullname = 0x7f0b003b;
    public static final int err_msg_invalid_confirm_password = 0x7f0b003a;
    public static final int err_msg_invalid_email = 0x7f0b0036;
    public static final int err_msg_invalid_phone = 0x7f0b003e;
    public static final int err_msg_license = 0x7f0b003c;
    public static final int err_msg_name = 0x7f0b0034;
    public static final int err_msg_password = 0x7f0b0037;
    public static final int err_msg_password_min = 0x7f0b0038;
    public static final int err_msg_phone = 0x7f0b003d;
    public static final int err_msg_pin = 0x7f0b0042;
    public static final int err_msg_serial = 0x7f0b0043;
    public static final int hello_world = 0x7f0b0017;
    public static final int inbox_string = 0x7f0b0026;
    public static final int listdown_string = 0x7f0b0023;
    public static final int listfile_string = 0x7f0b0024;
    public static final int listpost_string = 0x7f0b0021;
    public static final int login_string = 0x7f0b001d;
    public static final int logout_string = 0x7f0b0020;
    public static final int menu_search = 0x7f0b0032;
    public static final int myaccount_string = 0x7f0b001f;
    public static final int name_cop = 0x7f0b0041;
    public static final int navigation_item_1 = 0x7f0b0019;
    public static final int navigation_item_2 = 0x7f0b001a;
    public static final int no_listdown_string = 0x7f0b0025;
    public static final int no_listpost_string = 0x7f0b0022;
    public static final int openDrawer = 0x7f0b0030;
    public static final int register_string = 0x7f0b001e;
    public static final int search_hint = 0x7f0b0031;
    public static final int search_no_result = 0x7f0b0033;
    public static final int sent_mail_string = 0x7f0b0027;
    public static final int spam_string = 0x7f0b002c;
    public static final int starred_string = 0x7f0b001b;
    /**
     * status_bar_notification_info_overflow is 0x0011. It is shown when a count goes past
     * status_bar_notification_info_maxnum in R$integer.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0b0011;
    public static final int subheader = 0x7f0b0029;
    public static final int trash_string = 0x7f0b002a;
    public static final int type_name_version = 0x7f0b003f;
    public static final int user_string = 0x7f0b001c;
}
