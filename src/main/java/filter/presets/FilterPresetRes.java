/*
 * Stores integer resource ids for filter presets as literal numbers in static int fields, unlike
 * the other holders, which read their values from R. Because they are literals, a build that
 * assigns different ids leaves these values unchanged, so they must be kept in step with the
 * generated ids by hand.
 */
package filter.presets;

public abstract class FilterPresetRes {

    public static int acaip = 2131886080;
    public static int autumn = 2131886081;
    public static int basic = 2131886082;
    public static int basicgreen = 2131886083;
    public static int basicwarm = 2131886084;
    public static int bluehdr = 2131886085;
    public static int bluehdr2 = 2131886086;
    /**
     * The bw fields are in name order, so bw10 follows bw and there is no bw7.
     */
    public static int bw = 2131886087;
    public static int bw10 = 2131886088;
    public static int bw2 = 2131886089;
    public static int bw3 = 2131886090;
    public static int bw4 = 2131886091;
    public static int bw5 = 2131886092;
    public static int bw6 = 2131886093;
    public static int bw8 = 2131886094;
    public static int bw9 = 2131886095;
    /**
     * The values are not consecutive across the list, so a new preset cannot take its id by adding
     * one to a neighbour.
     */
    public static int cartt = 2131886111;
    public static int cfr = 2131886112;
    public static int cmylmz = 2131886114;
    public static int cp0 = 2131886118;
    public static int cporiginal = 2131886119;
    public static int darkhdr = 2131886120;
    public static int deneysel = 2131886122;
    public static int depblue = 2131886123;
    public static int dx = 2131886124;
    public static int elegant = 2131886125;
    public static int gangam = 2131886128;
    public static int greenx = 2131886129;
    public static int hdrsimple = 2131886130;
    public static int hhdrx = 2131886131;
    public static int interest = 2131886133;
    public static int nostalgic = 2131886134;
    public static int old1 = 2131886135;
    public static int old2 = 2131886136;
    public static int old3 = 2131886137;
    public static int old4 = 2131886138;
    public static int old5 = 2131886139;
    public static int paint = 2131886140;
    public static int painty = 2131886141;
    public static int pink = 2131886142;
    public static int pink2 = 2131886143;
    public static int retro1 = 2131886144;
    public static int retro4 = 2131886145;
    public static int retrosepia = 2131886146;
    public static int retrox = 2131886147;
    public static int us1 = 2131886151;
    public static int us2 = 2131886152;
    public static int vignette = 2131886153;
    public static int weirdo = 2131886154;
}
