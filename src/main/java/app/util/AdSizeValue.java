package app.util;

/**
 * An ad size as AdSizes builds it: a kind, then a width and a height.
 */
public final class AdSizeValue {
    public final int kind;
    public final int width;
    public final int height;

    public AdSizeValue(int kind, int width, int height) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }
}
