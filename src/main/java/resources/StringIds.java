/*
 * Exposes string values as public static non-final ints copied from R.string, sorted by name as
 * text, so mirror_3d_10 comes before mirror_3d_2.
 */
package resources;

public abstract class StringIds {
    public static int app_name = R.string.app_name;

    /**
     * The 2D names run from 1 to 20 with no gaps, matching the 2D drawables one for one.
     */
    public static int mirror_2d_1 = R.string.mirror_2d_1;

    public static int mirror_2d_10 = R.string.mirror_2d_10;

    public static int mirror_2d_11 = R.string.mirror_2d_11;

    public static int mirror_2d_12 = R.string.mirror_2d_12;

    public static int mirror_2d_13 = R.string.mirror_2d_13;

    public static int mirror_2d_14 = R.string.mirror_2d_14;

    public static int mirror_2d_15 = R.string.mirror_2d_15;

    public static int mirror_2d_16 = R.string.mirror_2d_16;

    public static int mirror_2d_17 = R.string.mirror_2d_17;

    public static int mirror_2d_18 = R.string.mirror_2d_18;

    public static int mirror_2d_19 = R.string.mirror_2d_19;

    public static int mirror_2d_2 = R.string.mirror_2d_2;

    public static int mirror_2d_20 = R.string.mirror_2d_20;

    public static int mirror_2d_3 = R.string.mirror_2d_3;

    public static int mirror_2d_4 = R.string.mirror_2d_4;

    public static int mirror_2d_5 = R.string.mirror_2d_5;

    public static int mirror_2d_6 = R.string.mirror_2d_6;

    public static int mirror_2d_7 = R.string.mirror_2d_7;

    public static int mirror_2d_8 = R.string.mirror_2d_8;

    public static int mirror_2d_9 = R.string.mirror_2d_9;

    /**
     * No 2D drawable has this name; DrawableIds has ic_mirror_none, and there is no 3D none
     * string.
     */
    public static int mirror_2d_none = R.string.mirror_2d_none;

    /**
     * The 3D names run from 1 to 28 with no gaps, while DrawableIds has 3D drawables only for 1,
     * 3, 4, 6 to 11 and 13 to 16. Code that pairs a name with a drawable by number must check that
     * the drawable exists.
     */
    public static int mirror_3d_1 = R.string.mirror_3d_1;

    public static int mirror_3d_10 = R.string.mirror_3d_10;

    public static int mirror_3d_11 = R.string.mirror_3d_11;

    public static int mirror_3d_12 = R.string.mirror_3d_12;

    public static int mirror_3d_13 = R.string.mirror_3d_13;

    public static int mirror_3d_14 = R.string.mirror_3d_14;

    public static int mirror_3d_15 = R.string.mirror_3d_15;

    public static int mirror_3d_16 = R.string.mirror_3d_16;

    public static int mirror_3d_17 = R.string.mirror_3d_17;

    public static int mirror_3d_18 = R.string.mirror_3d_18;

    public static int mirror_3d_19 = R.string.mirror_3d_19;

    public static int mirror_3d_2 = R.string.mirror_3d_2;

    public static int mirror_3d_20 = R.string.mirror_3d_20;

    public static int mirror_3d_21 = R.string.mirror_3d_21;

    public static int mirror_3d_22 = R.string.mirror_3d_22;

    public static int mirror_3d_23 = R.string.mirror_3d_23;

    public static int mirror_3d_24 = R.string.mirror_3d_24;

    public static int mirror_3d_25 = R.string.mirror_3d_25;

    public static int mirror_3d_26 = R.string.mirror_3d_26;

    public static int mirror_3d_27 = R.string.mirror_3d_27;

    public static int mirror_3d_28 = R.string.mirror_3d_28;

    public static int mirror_3d_3 = R.string.mirror_3d_3;

    public static int mirror_3d_4 = R.string.mirror_3d_4;

    public static int mirror_3d_5 = R.string.mirror_3d_5;

    public static int mirror_3d_6 = R.string.mirror_3d_6;

    public static int mirror_3d_7 = R.string.mirror_3d_7;

    public static int mirror_3d_8 = R.string.mirror_3d_8;

    public static int mirror_3d_9 = R.string.mirror_3d_9;

}
