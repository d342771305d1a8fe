/*
 * Holds animation resource ids as public static int fields, covering fades, slides, zooms and
 * scale effects.
 */
package rating;

public abstract class AnimationIds
{
    /**
     * The fields are not final, so they are not compile-time constants and are read at run time
     * instead of being inlined.
     */
    public static int fade_in = 2130771996;
    public static int fade_in_from_top = 2130771997;
    public static int fade_out = 2130771998;
    public static int fade_out_from_top = 2130771999;
    public static int md_styled_slide_down_fast = 2130772013;
    public static int md_styled_slide_down_normal = 2130772014;
    public static int md_styled_slide_down_slow = 2130772015;
    public static int md_styled_slide_up_fast = 2130772016;
    public static int md_styled_slide_up_normal = 2130772017;
    public static int md_styled_slide_up_slow = 2130772018;
    public static int md_styled_zoom_in = 2130772019;
    public static int md_styled_zoom_out = 2130772020;
    public static int promo_scale_down = 2130772026;
    public static int promo_scale_up = 2130772027;
    public static int slide_in_left = 2130772028;
    public static int slide_in_left_galler_toggle = 2130772029;
    public static int slide_in_right = 2130772030;
    public static int slide_out_left_gallery_toggle = 2130772033;


    /**
     * The class is abstract, so this constructor can only run for a subclass.
     */
    public AnimationIds()
    {
    }
}
