/*
 * Holds Android layout resource IDs as non-final static ints, which callers read at run time. The
 * abstract class is never instantiated and only groups the IDs.
 */
package app.resources6;

public abstract class Layouts {
    public static int item_new_feature = 2131558581;

    public static int view_purchasable_product_list_item = 2131558752;

    public static int view_purchasable_product_list = 2131558751;

    public static int dialog_promote_trial = 2131558479;

    public static int fragment_subscription = 2131558526;

    public static int fragment_purchase_product = 2131558517;

    public static int view_new_purchasable_product_list_item = 2131558745;

    public static int item_feature = 2131558567;

    public static int fragment_onboarding_item = 2131558510;

    public static int fragment_onboarding = 2131558509;

    public static int fragment_new_purchase_product = 2131558508;
}
