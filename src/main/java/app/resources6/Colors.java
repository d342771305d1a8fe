/*
 * Holds Android color resource IDs as non-final static ints. Because they are not compile-time
 * constants, callers read the current values at run time instead of having them inlined.
 */
package app.resources6;

public abstract class Colors {
    public static int colorSelectedProductBackground = 2131099804;

    public static int colorItemPriceText = 2131099791;

    public static int colorWhite = 2131099813;

    public static int colorActionGrayDark = 2131099755;

    public static int colorBottomTextGrayLight = 2131099769;

    public static int colorButtonPurchaseUnselected = 2131099773;

    public static int colorTextPurchasableItemsDivider = 2131099810;

    public static int colorPromotion = 2131099801;

    public static int colorButtonTextPurchase = 2131099774;

    public static int colorTextBackground = 2131099809;

    public static int colorUnselectedProductCheck = 2131099811;

    public static int colorBlack = 2131099765;

    public static int toolbarBgColor = 2131100710;

    public static int toolbarTextColor = 2131100712;

    public static int mainBgColor = 2131100402;
}
