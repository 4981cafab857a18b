package vn.callerix.thuvienviolet;

/**
 * IDs of integer resources. Read them with getResources().getInteger, because the constant is the
 * resource ID, not the configured value.
 */
public final class R$integer
{

    /**
     * Note that the default duration takes 0x0001 and the short duration 0x0000.
     */
    public static final int abc_config_activityDefaultDur = 0x7f090001;
    public static final int abc_config_activityShortDur = 0x7f090000;
    public static final int abc_max_action_buttons = 0x7f090004;
    public static final int cancel_button_image_alpha = 0x7f090003;
    public static final int design_snackbar_text_max_lines = 0x7f090005;
    public static final int status_bar_notification_info_maxnum = 0x7f090002;
}
