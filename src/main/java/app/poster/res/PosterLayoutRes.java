/*
 * Holds four named integer values as mutable public static fields, none of which equals a field in
 * FxLayoutRes.
 */
package app.poster.res;

public abstract class PosterLayoutRes {
    public static int activity_image_poster = 2131558430;
    public static int fragment_image_poster = 2131558499;
    public static int item_poster_image = 2131558591;
    public static int poster_layout_item_selection = 2131558704;
}
