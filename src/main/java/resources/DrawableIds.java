/*
 * Exposes drawable values as public static non-final ints copied from R.drawable, so each is read
 * at runtime and any code can reassign it. Fields are sorted by name as text, so mirror_2d_10
 * comes before mirror_2d_2. Code that needs numeric order must sort on its own.
 */
package resources;

public abstract class DrawableIds {
    public static int background_rectangle = R.drawable.background_rectangle;

    public static int bg_apply_lib = R.drawable.bg_apply_lib;

    public static int ic_arrow_back_24px = R.drawable.ic_arrow_back_24px;
    
    public static int ic_check_lib = R.drawable.ic_check_lib;

    public static int ic_mirror_none = R.drawable.ic_mirror_none;

    /**
     * The 2D set runs from 1 to 20 with no gaps, one drawable per number and no extra variants.
     */
    public static int mirror_2d_1 = R.drawable.mirror_2d_1;

    public static int mirror_2d_10 = R.drawable.mirror_2d_10;

    public static int mirror_2d_11 = R.drawable.mirror_2d_11;

    public static int mirror_2d_12 = R.drawable.mirror_2d_12;

    public static int mirror_2d_13 = R.drawable.mirror_2d_13;

    public static int mirror_2d_14 = R.drawable.mirror_2d_14;

    public static int mirror_2d_15 = R.drawable.mirror_2d_15;

    public static int mirror_2d_16 = R.drawable.mirror_2d_16;

    public static int mirror_2d_17 = R.drawable.mirror_2d_17;

    public static int mirror_2d_18 = R.drawable.mirror_2d_18;

    public static int mirror_2d_19 = R.drawable.mirror_2d_19;

    public static int mirror_2d_2 = R.drawable.mirror_2d_2;

    public static int mirror_2d_20 = R.drawable.mirror_2d_20;

    public static int mirror_2d_3 = R.drawable.mirror_2d_3;

    public static int mirror_2d_4 = R.drawable.mirror_2d_4;

    public static int mirror_2d_5 = R.drawable.mirror_2d_5;

    public static int mirror_2d_6 = R.drawable.mirror_2d_6;

    public static int mirror_2d_7 = R.drawable.mirror_2d_7;

    public static int mirror_2d_8 = R.drawable.mirror_2d_8;

    public static int mirror_2d_9 = R.drawable.mirror_2d_9;

    /**
     * The 3D set has no 2, 5 or 12 and nothing above 16, so a lookup by number must handle the
     * gaps. StringIds, by contrast, has names for every 3D number from 1 to 28.
     */
    public static int mirror_3d_1 = R.drawable.mirror_3d_1;

    public static int mirror_3d_10 = R.drawable.mirror_3d_10;

    /**
     * Numbers 1, 4, 6, 10 and 11 pair a base drawable with an _icon and an _icon_left variant.
     */
    public static int mirror_3d_10_icon = R.drawable.mirror_3d_10_icon;

    public static int mirror_3d_10_icon_left = R.drawable.mirror_3d_10_icon_left;

    public static int mirror_3d_11 = R.drawable.mirror_3d_11;

    public static int mirror_3d_11_icon = R.drawable.mirror_3d_11_icon;

    public static int mirror_3d_11_icon_left = R.drawable.mirror_3d_11_icon_left;

    public static int mirror_3d_13 = R.drawable.mirror_3d_13;

    /**
     * 13 instead has _icon and _icon_right, while 3 and 14 have _icon_left and _icon_right with no
     * plain _icon.
     */
    public static int mirror_3d_13_icon = R.drawable.mirror_3d_13_icon;

    public static int mirror_3d_13_icon_right = R.drawable.mirror_3d_13_icon_right;

    public static int mirror_3d_14 = R.drawable.mirror_3d_14;

    public static int mirror_3d_14_icon_left = R.drawable.mirror_3d_14_icon_left;

    public static int mirror_3d_14_icon_right = R.drawable.mirror_3d_14_icon_right;

    public static int mirror_3d_15 = R.drawable.mirror_3d_15;

    /**
     * 15 and 16 each have four icon drawables, _icon and then _icon2 to _icon4, and no left or
     * right variant.
     */
    public static int mirror_3d_15_icon = R.drawable.mirror_3d_15_icon;

    public static int mirror_3d_15_icon2 = R.drawable.mirror_3d_15_icon2;

    public static int mirror_3d_15_icon3 = R.drawable.mirror_3d_15_icon3;

    public static int mirror_3d_15_icon4 = R.drawable.mirror_3d_15_icon4;

    public static int mirror_3d_16 = R.drawable.mirror_3d_16;

    public static int mirror_3d_16_icon = R.drawable.mirror_3d_16_icon;

    public static int mirror_3d_16_icon2 = R.drawable.mirror_3d_16_icon2;

    public static int mirror_3d_16_icon3 = R.drawable.mirror_3d_16_icon3;

    public static int mirror_3d_16_icon4 = R.drawable.mirror_3d_16_icon4;

    public static int mirror_3d_1_icon = R.drawable.mirror_3d_1_icon;

    public static int mirror_3d_1_icon_left = R.drawable.mirror_3d_1_icon_left;

    public static int mirror_3d_3 = R.drawable.mirror_3d_3;

    public static int mirror_3d_3_icon_left = R.drawable.mirror_3d_3_icon_left;

    public static int mirror_3d_3_icon_right = R.drawable.mirror_3d_3_icon_right;

    public static int mirror_3d_4 = R.drawable.mirror_3d_4;

    public static int mirror_3d_4_icon = R.drawable.mirror_3d_4_icon;

    public static int mirror_3d_4_icon_left = R.drawable.mirror_3d_4_icon_left;

    public static int mirror_3d_6 = R.drawable.mirror_3d_6;

    public static int mirror_3d_6_icon = R.drawable.mirror_3d_6_icon;

    public static int mirror_3d_6_icon_left = R.drawable.mirror_3d_6_icon_left;

    public static int mirror_3d_7 = R.drawable.mirror_3d_7;

    /**
     * 7, 8 and 9 use _left and _right without the icon word: 7 has only _left, 8 only _right, and
     * 9 has both.
     */
    public static int mirror_3d_7_left = R.drawable.mirror_3d_7_left;

    public static int mirror_3d_8 = R.drawable.mirror_3d_8;

    public static int mirror_3d_8_right = R.drawable.mirror_3d_8_right;

    public static int mirror_3d_9 = R.drawable.mirror_3d_9;

    public static int mirror_3d_9_left = R.drawable.mirror_3d_9_left;

    public static int mirror_3d_9_right = R.drawable.mirror_3d_9_right;

    /**
     * The only stroke drawable here, separate from the numbered mirror sets.
     */
    public static int stroke_selected = R.drawable.stroke_selected;

}
