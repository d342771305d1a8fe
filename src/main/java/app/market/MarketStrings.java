/*
 * Named int ids in mutable static fields; rewarded_market_low's value sits between the high and
 * medium ones.
 */
package app.market;

public abstract class MarketStrings {
    public static int market_item_pro = 2131952535;
    public static int pro = 2131952991;
    public static int rewarded_market_high = 2131953074;
    public static int rewarded_market_medium = 2131953076;
    public static int rewarded_market_low = 2131953075;
}
