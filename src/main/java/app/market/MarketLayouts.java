/*
 * Named int ids in non-final static fields; since they aren't constants, a Java switch can't use
 * them as case labels.
 */
package app.market;

public abstract class MarketLayouts {
    public static int fragment_stickers = 2131558523;
    public static int fragment_fonts = 2131558492;
    public static int item_sticker = 2131558603;
    public static int item_fonts = 2131558572;
    public static int fragment_market_detail = 2131558505;
    public static int fragment_sticker_market_detail = 2131558522;
    public static int fragment_market = 2131558504;
}
