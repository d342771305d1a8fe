package net.branera.fontslib.model;

/**
 * Where a font is listed: MAIN fonts are always in the font list, MARKET fonts only once saved
 * from the font market.
 */
public enum DisplayListType {
    MAIN, MARKET
}
