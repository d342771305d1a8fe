/*
 * Holds one chosen sticker, either an Android resource id or a file source with a gif flag; both
 * constructors start order at zero.
 */
package net.branera.sticker;

public class StickerItem {
    public int resId;
    public String path;
    public int order;
    public boolean gif;
    public boolean fromFile;
    public String source;

    public StickerItem(int resId) {
        gif = false;
        this.resId = resId;
        order = 0;
        fromFile = false;
    }

    public StickerItem(String path, boolean gif) {
        this.source = path;
        order = 0;
        fromFile = true;
        this.gif = gif;
    }
}
