package vn.callerix.thuvienviolet;

/**
 * Layout resource IDs under the 0x7f03 type prefix, passed to setContentView or a LayoutInflater.
 */
public final class R$layout
{

    /**
     * Many of these layouts are referenced by name from inside other layouts or library code.
     * Renaming or removing one can break inflation at runtime even when nothing here fails to
     * compile.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    public static final int about = 0x7f030019;
    /**
     * Activities and fragments inflate these by constant. The numbers follow the alphabetical
     * order of the names, so adding a layout shifts every later value.
     */
    public static final int activity_main = 0x7f03001a;
    public static final int activity_result = 0x7f03001b;
    public static final int all_lecture_activity = 0x7f03001c;
    public static final int all_lecture_user_activity = 0x7f03001d;
    public static final int all_lecture_user_down_activity = 0x7f03001e;
    public static final int all_lecture_user_post_activity = 0x7f03001f;
    public static final int cardcharge_activity = 0x7f030020;
    public static final int content_fragment = 0x7f030021;
    public static final int context_menu = 0x7f030022;
    public static final int custom_tablayout = 0x7f030023;
    public static final int design_layout_snackbar = 0x7f030024;
    public static final int design_layout_snackbar_include = 0x7f030025;
    public static final int design_layout_tab_icon = 0x7f030026;
    public static final int design_layout_tab_text = 0x7f030027;
    public static final int design_menu_item_action_area = 0x7f030028;
    public static final int design_navigation_item = 0x7f030029;
    public static final int design_navigation_item_header = 0x7f03002a;
    public static final int design_navigation_item_separator = 0x7f03002b;
    public static final int design_navigation_item_subheader = 0x7f03002c;
    public static final int design_navigation_menu = 0x7f03002d;
    public static final int design_navigation_menu_item = 0x7f03002e;
    public static final int detail = 0x7f03002f;
    public static final int edit_user_activity = 0x7f030030;
    public static final int filemanager_layout = 0x7f030031;
    public static final int full_activity = 0x7f030032;
    public static final int header = 0x7f030033;
    public static final int header_user = 0x7f030034;
    public static final int home_category = 0x7f030035;
    public static final int home_category_item = 0x7f030036;
    public static final int home_content = 0x7f030037;
    public static final int home_content_item = 0x7f030038;
    public static final int home_content_item1 = 0x7f030039;
    public static final int home_fragment = 0x7f03003a;
    public static final int item_activity = 0x7f03003b;
    public static final int item_category = 0x7f03003c;
    public static final int item_category_item = 0x7f03003d;
    public static final int item_comment = 0x7f03003e;
    public static final int item_content = 0x7f03003f;
    public static final int item_content_item = 0x7f030040;
    public static final int item_file_download = 0x7f030041;
    public static final int item_fragment = 0x7f030042;
    public static final int item_lecture = 0x7f030043;
    public static final int item_storages = 0x7f030044;
    public static final int lesson_category = 0x7f030045;
    public static final int lesson_category_item = 0x7f030046;
    public static final int lesson_content_item = 0x7f030047;
    public static final int list_file_manager_fragment = 0x7f030048;
    public static final int list_item_file = 0x7f030049;
    public static final int login_fragment = 0x7f03004a;
    public static final int member_info = 0x7f03004b;
    public static final int nonetwork_activity = 0x7f03004c;
    public static final int notification_media_action = 0x7f03004d;
    public static final int notification_media_cancel_action = 0x7f03004e;
    public static final int notification_template_big_media = 0x7f03004f;
    public static final int notification_template_big_media_narrow = 0x7f030050;
    public static final int notification_template_lines = 0x7f030051;
    public static final int notification_template_media = 0x7f030052;
    public static final int notification_template_part_chronometer = 0x7f030053;
    public static final int notification_template_part_time = 0x7f030054;
    public static final int radiobutton_dialog = 0x7f030055;
    public static final int register_activity = 0x7f030056;
    public static final int search_bar = 0x7f030057;
    public static final int select_dialog_item_material = 0x7f030058;
    public static final int select_dialog_multichoice_material = 0x7f030059;
    public static final int select_dialog_singlechoice_material = 0x7f03005a;
    /**
     * Inflated by SplashScreenActivity.onCreate. Removing it would fail the build of that class.
     */
    public static final int splash_screen = 0x7f03005b;
    public static final int support_simple_spinner_dropdown_item = 0x7f03005c;
    public static final int tool_bar = 0x7f03005d;
    public static final int user_info = 0x7f03005e;
    public static final int user_info_activity = 0x7f03005f;
    public static final int viewpager_item = 0x7f030060;
}
