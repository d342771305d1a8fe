/*
 * Holds named integer values as mutable public static fields in ascending order.
 */
package app.res.promo;

public abstract class LayoutRes {
    /**
     * The dialog_* values run from 2131558470 to 2131558480 with 2131558475 and 2131558479
     * skipped, so a field cannot be reached by adding an offset to another.
     */
    public static int dialog_basic_action = 2131558470;
    public static int dialog_basic_action_bottom = 2131558471;
    public static int dialog_continue_editing = 2131558472;
    public static int dialog_native_ad_basic_action_bottom = 2131558473;
    public static int dialog_picker_options = 2131558474;
    public static int dialog_pro = 2131558476;
    public static int dialog_promote_feature = 2131558477;
    public static int dialog_promote_feature_full = 2131558478;
    public static int dialog_update_app = 2131558480;
    public static int include_item_continue_editing = 2131558536;
    public static int item_pro_dialog = 2131558593;
    public static int item_promotion_image = 2131558594;
}
