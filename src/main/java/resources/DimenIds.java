/*
 * Exposes dimension values as public static non-final ints. Most are copied from R.dimen and a few
 * are set to literal numbers, so callers read them at runtime.
 */
package resources;

public abstract class DimenIds {
    /**
     * Margins are listed in text order of their names, so 2dp sorts after 24dp. The margin sizes
     * are 2, 4, 6, 8, 16, 24, 32, 48 and 64.
     */
    public static int margin_16dp = R.dimen.margin_16dp;

    public static int margin_24dp = R.dimen.margin_24dp;

    public static int margin_2dp = R.dimen.margin_2dp;

    public static int margin_32dp = R.dimen.margin_32dp;

    public static int margin_48dp = R.dimen.margin_48dp;

    public static int margin_4dp = R.dimen.margin_4dp;

    public static int margin_6dp = R.dimen.margin_6dp;

    public static int margin_64dp = R.dimen.margin_64dp;

    public static int margin_8dp = R.dimen.margin_8dp;

    /**
     * Paddings cover fewer sizes than margins: 2, 4, 8, 16, 24 and 32, with no 6, 48 or 64.
     */
    public static int padding_16dp = R.dimen.padding_16dp;

    public static int padding_24dp = R.dimen.padding_24dp;

    public static int padding_2dp = R.dimen.padding_2dp;

    public static int padding_32dp = R.dimen.padding_32dp;

    public static int padding_4dp = R.dimen.padding_4dp;

    public static int padding_8dp = R.dimen.padding_8dp;

    public static int radiusMirrorItem = 2131166228;

    public static int sizeMirrorItem = 2131166268;

    public static int sizeTabLayout = 2131166282;

    public static int strokeMirrorItem = 2131166373;

    /**
     * Text sizes come in six steps, from x_small through small, regular, medium and large to
     * x_large, all copied from R.dimen.
     */
    public static int text_size_large = R.dimen.text_size_large;

    public static int text_size_medium = R.dimen.text_size_medium;

    public static int text_size_regular = R.dimen.text_size_regular;

    public static int text_size_small = R.dimen.text_size_small;

    public static int text_size_x_large = R.dimen.text_size_x_large;

    public static int text_size_x_small = R.dimen.text_size_x_small;

}
