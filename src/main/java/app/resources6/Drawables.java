/*
 * Holds Android drawable resource IDs as non-final static ints. Because they are not constants,
 * every reader fetches the value at run time rather than copying it at compile time, so assigning
 * a field changes what all later readers get.
 */
package app.resources6;

public abstract class Drawables {
    public static int background_product_selected = 2131230885;

    public static int circle_selected = 2131230947;

    public static int ic_clear_24px = 2131232237;

    public static int bg_button_gray = 2131230901;

    public static int subscribe_logo = 2131232917;

    public static int bg_purchase_button = 2131230929;

    public static int ic_no_connection = 2131232338;

    public static int ic_checkmark_circle_selected = 2131232234;

    public static int button_onboarding_green = 2131230943;

    public static int bg_rounded_play_store = 2131230931;

    public static int ic_checkmark_circle_unselected = 2131232235;

    public static int bg_countdown_circle = 2131230909;

    public static int ic_playstore = 2131232352;

    public static int bg_card_no_connection = 2131230905;

    public static int ic_cancel_circle = 2131232227;

    public static int circle_unselected = 2131230948;
}
