/*
 * Holds Android string resource IDs as non-final static ints that are read at run time.
 */
package app.resources6;

public abstract class Strings {
    public static int one_week = 2131952922;

    public static int seven_days_free_trial = 2131953191;

    public static int hd_p = 2131952253;

    public static int toolbar_text_try_pro = 2131953305;
}
