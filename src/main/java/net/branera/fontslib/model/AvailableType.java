package net.branera.fontslib.model;

/**
 * How a font or a font market group can be used: free, free after a rewarded ad, or PRO only.
 */
public enum AvailableType {
    FREE, REWARDED, PRO
}
