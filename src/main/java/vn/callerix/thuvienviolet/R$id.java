package vn.callerix.thuvienviolet;

/**
 * Each constant is the resource ID that findViewById and menu callbacks use for the view or menu
 * item of the same name. The values only hold for this build of the resources, so code must use
 * the names and never the raw numbers.
 */
public final class R$id
{

    /**
     * The 0x7f0a prefix marks the id type in the app package. The low bits are not in alphabetical
     * order, so IDs cannot be compared or ranged by name.
     */
    public static final int RootView = 0x7f0a00af;
    public static final int about = 0x7f0a011e;
    /**
     * Several of these entries are attribute values or library view IDs, not views the app
     * declares itself. They share one namespace, so a new view ID with one of these names refers
     * to the same resource.
     */
    public static final int action0 = 0x7f0a00ef;
    public static final int action_bar = 0x7f0a005a;
    public static final int action_bar_activity_content = 0x7f0a0003;
    public static final int action_bar_container = 0x7f0a0059;
    public static final int action_bar_root = 0x7f0a0055;
    public static final int action_bar_spinner = 0x7f0a0002;
    public static final int action_bar_subtitle = 0x7f0a003b;
    public static final int action_bar_title = 0x7f0a003a;
    public static final int action_context_bar = 0x7f0a005b;
    public static final int action_divider = 0x7f0a00f3;
    public static final int action_menu_divider = 0x7f0a0005;
    public static final int action_menu_presenter = 0x7f0a0006;
    public static final int action_mode_bar = 0x7f0a0057;
    public static final int action_mode_bar_stub = 0x7f0a0056;
    public static final int action_mode_close_button = 0x7f0a003c;
    public static final int action_settings = 0x7f0a0120;
    public static final int activity_chooser_view_content = 0x7f0a003d;
    public static final int alertTitle = 0x7f0a0049;
    public static final int all_file_download = 0x7f0a00d4;
    public static final int all_lectures_recycler_view = 0x7f0a006f;
    public static final int always = 0x7f0a001b;
    public static final int authorFile = 0x7f0a0094;
    public static final int avatar = 0x7f0a00b4;
    public static final int beginning = 0x7f0a0020;
    public static final int bottom = 0x7f0a0028;
    public static final int btnComment = 0x7f0a00a1;
    public static final int btnEdit = 0x7f0a0110;
    public static final int btnFull = 0x7f0a009a;
    public static final int btnFullPortrait = 0x7f0a009b;
    public static final int btnMore = 0x7f0a009f;
    public static final int btnNext = 0x7f0a00b3;
    public static final int btnPrevious = 0x7f0a00b2;
    public static final int btn_cardcharge = 0x7f0a007e;
    public static final int btn_login = 0x7f0a00dc;
    public static final int btn_register = 0x7f0a0103;
    public static final int btn_update = 0x7f0a00ad;
    public static final int buttonPanel = 0x7f0a0044;
    public static final int cancel_action = 0x7f0a00f0;
    public static final int capacity = 0x7f0a0096;
    public static final int cardViewItem = 0x7f0a00d5;
    public static final int card_view = 0x7f0a00c6;
    public static final int card_view1 = 0x7f0a00bd;
    public static final int card_view2 = 0x7f0a00c0;
    public static final int card_view3 = 0x7f0a00c3;
    public static final int category_name = 0x7f0a00b9;
    public static final int center = 0x7f0a0026;
    public static final int center_horizontal = 0x7f0a0029;
    public static final int center_vertical = 0x7f0a002a;
    public static final int check_updated = 0x7f0a011d;
    public static final int checkbox = 0x7f0a0052;
    public static final int chronometer = 0x7f0a00f6;
    public static final int clip_horizontal = 0x7f0a002b;
    public static final int clip_vertical = 0x7f0a002c;
    public static final int collapseActionView = 0x7f0a001c;
    public static final int comment = 0x7f0a00cc;
    public static final int comment_view = 0x7f0a009e;
    public static final int confirm_password = 0x7f0a00ff;
    public static final int contentPanel = 0x7f0a004a;
    public static final int content_category_recycler_view = 0x7f0a00ba;
    public static final int coordinatorLayout = 0x7f0a00de;
    public static final int curentAmount = 0x7f0a0075;
    public static final int curl = 0x7f0a00b0;
    public static final int custom = 0x7f0a0050;
    public static final int customPanel = 0x7f0a004f;
    public static final int custom_title_tabview = 0x7f0a0084;
    public static final int date = 0x7f0a0095;
    public static final int date_comment = 0x7f0a00cb;
    public static final int decompress = 0x7f0a0122;
    public static final int decor_content_parent = 0x7f0a0058;
    public static final int default_activity_button = 0x7f0a0040;
    public static final int delete = 0x7f0a0123;
    public static final int delete_comment = 0x7f0a00cd;
    public static final int design_menu_item_action_area = 0x7f0a008b;
    public static final int design_menu_item_action_area_stub = 0x7f0a008a;
    public static final int design_menu_item_text = 0x7f0a0089;
    public static final int design_navigation_view = 0x7f0a0088;
    public static final int disableHome = 0x7f0a000f;
    public static final int download = 0x7f0a0099;
    public static final int drawer = 0x7f0a006a;
    public static final int edit_comment = 0x7f0a00a0;
    public static final int edit_query = 0x7f0a005c;
    public static final int edtSearch = 0x7f0a0104;
    public static final int email = 0x7f0a00a5;
    public static final int end = 0x7f0a0021;
    public static final int end_padder = 0x7f0a00fb;
    public static final int enterAlways = 0x7f0a0033;
    public static final int enterAlwaysCollapsed = 0x7f0a0034;
    public static final int exitUntilCollapsed = 0x7f0a0035;
    public static final int expand_activities_button = 0x7f0a003e;
    public static final int expanded_menu = 0x7f0a0051;
    public static final int female = 0x7f0a00ac;
    public static final int file_manager = 0x7f0a00ae;
    public static final int fill = 0x7f0a0027;
    public static final int fill_horizontal = 0x7f0a002d;
    public static final int fill_vertical = 0x7f0a002e;
    public static final int first = 0x7f0a008c;
    public static final int fixed = 0x7f0a0024;
    public static final int frame = 0x7f0a006c;
    public static final int fullname = 0x7f0a00a3;
    public static final int gender = 0x7f0a00aa;
    public static final int header_user = 0x7f0a00b6;
    /**
     * home and up take the lowest slots, 0x0000 and 0x0001. The ID of the action bar's navigation
     * button is matched against home in options-item handling.
     */
    public static final int home = 0x7f0a0000;
    public static final int homeAsUp = 0x7f0a0010;
    public static final int homeFragment = 0x7f0a00c8;
    public static final int homeRelative = 0x7f0a00b7;
    public static final int home_category_recycler_view = 0x7f0a00b8;
    public static final int ic_amount = 0x7f0a010a;
    public static final int ic_city = 0x7f0a00e7;
    public static final int ic_comment = 0x7f0a010d;
    public static final int ic_download = 0x7f0a00ed;
    public static final int ic_email = 0x7f0a0107;
    public static final int ic_fullname = 0x7f0a00e0;
    public static final int ic_gender = 0x7f0a00e2;
    public static final int ic_message = 0x7f0a010e;
    public static final int ic_post = 0x7f0a00eb;
    public static final int ic_school = 0x7f0a00e4;
    public static final int ic_score = 0x7f0a00e9;
    public static final int ic_storage = 0x7f0a00d2;
    public static final int icon = 0x7f0a0042;
    public static final int ifRoom = 0x7f0a001d;
    public static final int image = 0x7f0a003f;
    public static final int imageView = 0x7f0a0114;
    public static final int imgView1 = 0x7f0a00be;
    public static final int imgView2 = 0x7f0a00c1;
    public static final int imgView3 = 0x7f0a00c4;
    public static final int info = 0x7f0a00fa;
    public static final int input_password = 0x7f0a00db;
    public static final int input_username = 0x7f0a00d9;
    public static final int itemFragment = 0x7f0a00d1;
    public static final int itemRelative = 0x7f0a00c9;
    public static final int item_image = 0x7f0a00d6;
    public static final int item_mode = 0x7f0a00c7;
    public static final int item_textview = 0x7f0a00d7;
    /**
     * This ID is used as a tag key on item views, not as the ID of any view.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a000a;
    public static final int iv_icon = 0x7f0a0081;
    public static final int last = 0x7f0a008f;
    public static final int lbAuthor = 0x7f0a0093;
    public static final int left = 0x7f0a002f;
    public static final int license = 0x7f0a0101;
    public static final int lin_lay = 0x7f0a0105;
    public static final int line1 = 0x7f0a00f4;
    public static final int line3 = 0x7f0a00f8;
    public static final int link_signup = 0x7f0a00dd;
    public static final int listMode = 0x7f0a000c;
    public static final int list_item = 0x7f0a0041;
    public static final int listdown = 0x7f0a0119;
    public static final int listfile = 0x7f0a011a;
    public static final int listpost = 0x7f0a0118;
    public static final int llCity = 0x7f0a00e6;
    public static final int llFile = 0x7f0a00ce;
    public static final int llMore = 0x7f0a00bb;
    public static final int llSchool = 0x7f0a0092;
    public static final int login = 0x7f0a0115;
    public static final int logo = 0x7f0a0106;
    public static final int logout = 0x7f0a011b;
    public static final int main_appbar = 0x7f0a0111;
    public static final int main_collapsing = 0x7f0a0112;
    public static final int main_toolbar = 0x7f0a0113;
    public static final int male = 0x7f0a00ab;
    public static final int media_actions = 0x7f0a00f2;
    public static final int menu_bottom = 0x7f0a011c;
    public static final int menu_close = 0x7f0a0124;
    public static final int menu_search = 0x7f0a011f;
    public static final int middle = 0x7f0a0022;
    public static final int mini = 0x7f0a0023;
    /**
     * mobiphone, viettel and vinaphone sit next to each other with typeCard and typeSMS. The order
     * of their values does not mean they are selectable in that order.
     */
    public static final int mobiphone = 0x7f0a0079;
    public static final int multiply = 0x7f0a0016;
    public static final int myaccount = 0x7f0a0117;
    public static final int navigation_header_container = 0x7f0a0087;
    public static final int navigation_view = 0x7f0a006d;
    public static final int never = 0x7f0a001e;
    public static final int next = 0x7f0a008e;
    public static final int no_list_down = 0x7f0a0073;
    public static final int no_list_post = 0x7f0a0074;
    public static final int none = 0x7f0a0011;
    public static final int normal = 0x7f0a000d;
    public static final int option = 0x7f0a00d0;
    public static final int organization = 0x7f0a00a8;
    public static final int pager = 0x7f0a0072;
    public static final int parallax = 0x7f0a0038;
    public static final int parentPanel = 0x7f0a0046;
    public static final int password = 0x7f0a00fd;
    public static final int phone = 0x7f0a00a7;
    public static final int pin = 0x7f0a0039;
    public static final int previous = 0x7f0a008d;
    public static final int progressBar = 0x7f0a0070;
    public static final int progress_circular = 0x7f0a0007;
    public static final int progress_horizontal = 0x7f0a0008;
    public static final int province = 0x7f0a00a9;
    /**
     * radio and radio_group are separate IDs. Checking a RadioGroup's checked ID against
     * radio_group would never match a button.
     */
    public static final int radio = 0x7f0a0054;
    public static final int radio_group = 0x7f0a00fc;
    public static final int refresh_user = 0x7f0a0125;
    public static final int register = 0x7f0a0116;
    public static final int relativeLayout1 = 0x7f0a00b1;
    public static final int right = 0x7f0a0030;
    public static final int screen = 0x7f0a0017;
    public static final int scroll = 0x7f0a0036;
    public static final int scrollIndicatorDown = 0x7f0a004e;
    public static final int scrollIndicatorUp = 0x7f0a004b;
    public static final int scrollView = 0x7f0a004c;
    public static final int scrollable = 0x7f0a0025;
    public static final int search_badge = 0x7f0a005e;
    public static final int search_bar = 0x7f0a005d;
    public static final int search_button = 0x7f0a005f;
    public static final int search_close_btn = 0x7f0a0064;
    public static final int search_edit_frame = 0x7f0a0060;
    public static final int search_go_btn = 0x7f0a0066;
    public static final int search_mag_icon = 0x7f0a0061;
    public static final int search_plate = 0x7f0a0062;
    public static final int search_src_text = 0x7f0a0063;
    public static final int search_voice_btn = 0x7f0a0067;
    public static final int select_dialog_listview = 0x7f0a0068;
    public static final int separator = 0x7f0a009d;
    public static final int serial = 0x7f0a007d;
    public static final int shortcut = 0x7f0a0053;
    public static final int showCustom = 0x7f0a0012;
    public static final int showHome = 0x7f0a0013;
    public static final int showTitle = 0x7f0a0014;
    public static final int snackbar_action = 0x7f0a0086;
    public static final int snackbar_text = 0x7f0a0085;
    public static final int snap = 0x7f0a0037;
    public static final int source = 0x7f0a0091;
    public static final int spacer = 0x7f0a0045;
    public static final int split_action_bar = 0x7f0a0004;
    public static final int src_atop = 0x7f0a0018;
    public static final int src_in = 0x7f0a0019;
    public static final int src_over = 0x7f0a001a;
    public static final int start = 0x7f0a0031;
    public static final int status_bar_latest_event_content = 0x7f0a00f1;
    public static final int storage = 0x7f0a00d3;
    public static final int submit_area = 0x7f0a0065;
    public static final int tabMode = 0x7f0a000e;
    public static final int tabs = 0x7f0a0071;
    public static final int text = 0x7f0a00f9;
    public static final int text2 = 0x7f0a00f7;
    public static final int textSpacerNoButtons = 0x7f0a004d;
    public static final int textView = 0x7f0a0080;
    public static final int text_input_confirm_password = 0x7f0a00fe;
    public static final int text_input_email = 0x7f0a00a4;
    public static final int text_input_error = 0x7f0a0076;
    public static final int text_input_fullname = 0x7f0a00a2;
    public static final int text_input_license = 0x7f0a0100;
    public static final int text_input_password = 0x7f0a00da;
    public static final int text_input_phone = 0x7f0a00a6;
    public static final int text_input_pin = 0x7f0a007b;
    public static final int text_input_serial = 0x7f0a007c;
    public static final int text_input_username = 0x7f0a00d8;
    public static final int time = 0x7f0a00f5;
    public static final int title = 0x7f0a0043;
    public static final int title_template = 0x7f0a0048;
    public static final int toolbar = 0x7f0a006b;
    public static final int top = 0x7f0a0032;
    public static final int topPanel = 0x7f0a0047;
    public static final int totalDownload = 0x7f0a0097;
    public static final int totalLike = 0x7f0a0098;
    public static final int tv_label = 0x7f0a0082;
    public static final int txtAmount = 0x7f0a010b;
    public static final int txtCardCharge = 0x7f0a010c;
    public static final int txtChargeScore = 0x7f0a0109;
    public static final int txtCity = 0x7f0a00e8;
    public static final int txtComment = 0x7f0a009c;
    public static final int txtCurrent = 0x7f0a0090;
    public static final int txtDownload = 0x7f0a00ee;
    public static final int txtEmail = 0x7f0a0108;
    public static final int txtFullname = 0x7f0a00e1;
    public static final int txtGender = 0x7f0a00e3;
    public static final int txtLecture1 = 0x7f0a00bf;
    public static final int txtLecture2 = 0x7f0a00c2;
    public static final int txtLecture3 = 0x7f0a00c5;
    public static final int txtMessage = 0x7f0a010f;
    public static final int txtNoResult = 0x7f0a006e;
    public static final int txtPost = 0x7f0a00ec;
    public static final int txtSchool = 0x7f0a00e5;
    public static final int txtScore = 0x7f0a00ea;
    public static final int txtView = 0x7f0a00bc;
    public static final int txt_file = 0x7f0a00cf;
    public static final int typeCard = 0x7f0a0077;
    public static final int typeSMS = 0x7f0a007f;
    public static final int up = 0x7f0a0001;
    public static final int useLogo = 0x7f0a0015;
    public static final int user_comment = 0x7f0a00ca;
    public static final int user_header = 0x7f0a00df;
    public static final int username = 0x7f0a00b5;
    public static final int viettel = 0x7f0a007a;
    public static final int view = 0x7f0a0121;
    public static final int view_license = 0x7f0a0102;
    public static final int view_offset_helper = 0x7f0a0009;
    public static final int vinaphone = 0x7f0a0078;
    public static final int vw_divider = 0x7f0a0083;
    public static final int web_view = 0x7f0a0069;
    public static final int withText = 0x7f0a001f;
    /**
     * This is the highest low value in the type (0x000b after 0x0000). Its position in the list
     * comes from the name alone.
     */
    public static final int wrap_content = 0x7f0a000b;
}
