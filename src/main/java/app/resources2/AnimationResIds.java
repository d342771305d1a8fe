/*
 * Holds shared, non-final static int identifiers for the left and right slide-in and slide-out
 * animations.
 */
package app.resources2;

public abstract class AnimationResIds {
    public static int slide_in_left = 2130772028;
    public static int slide_in_right = 2130772030;
    public static int slide_out_left = 2130772032;
    public static int slide_out_right = 2130772034;
}
