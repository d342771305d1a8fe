/*
 * Holds four named integer values as mutable public static fields, in ascending order.
 */
package app.filter.res;

public abstract class FxLayoutRes {
    public static int fragment_light_fx = 2131558503;
    public static int item_fx_image = 2131558573;
    public static int item_fx_none = 2131558574;
    public static int layout_fx_selection = 2131558614;
}
