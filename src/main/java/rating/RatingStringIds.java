/*
 * Holds string resource ids for rating prompts and related menu items as mutable static ints.
 * RatingDialogFragment reads rate_request_enjoy from this set.
 */
package rating;

public abstract class RatingStringIds
{


    /**
     * A separate resource id; FeedbackEmail.getAppName takes the label from ApplicationInfo, not
     * from this field.
     */
    public static int app_name = 2131951721;
    public static int appirate__utils_remind_me = 2131951727;
    public static int appirate_utils_message_before_appname = 2131951728;
    public static int appirate_utils_no = 2131951729;
    public static int com_crashlytics_android_build_id = 2131952015;
    public static int dra_like = 2131952074;
    public static int dra_rate_app = 2131952075;
    public static int rate_dialog_no = 2131953040;
    public static int rate_dialog_rate_now = 2131953041;
    public static int rate_dialog_remind_me = 2131953042;
    /**
     * String.format fills this text with the cleaned app name, and the name appears where the text
     * has its placeholder.
     */
    public static int rate_request_enjoy = 2131953043;
    public static int rate_request_enjoy_not = 2131953044;
    public static int rate_request_enjoy_yes = 2131953045;
    public static int rate_request_feedback = 2131953046;
    public static int rate_request_rate = 2131953047;
    public static int rate_request_rate_no = 2131953048;
    public static int rate_request_rate_yes = 2131953049;
    public static int rr_enjoy = 2131953078;
    public static int rr_enjoy_feedback = 2131953079;
    public static int rr_enjoy_new_feedback = 2131953080;
    public static int rr_enjoy_not_now = 2131953081;
    public static int rr_enjoy_rate = 2131953082;
    public static int rr_enjoy_sure = 2131953083;
    public static int rr_five_star = 2131953084;
    public static int rr_love = 2131953085;
    public static int rr_share_love = 2131953086;
    public static int save_image_lib_select_rate = 2131953135;
    public static int save_image_menu_item_home = 2131953141;
    public static int save_image_menu_item_moreapps = 2131953143;
    public static int save_image_menu_item_share = 2131953145;

    /**
     * The class is abstract, so this constructor can only run for a subclass.
     */
    public RatingStringIds()
    {
    }
}
