package net.branera.sticker;

import net.branera.canvastext.BaseData;

/**
 * A sticker layer's source: a drawable (resId) or a file (path, null for drawables).
 */
public class StickerData extends BaseData {
    public final int resId;
    public final String path;

    public StickerData(int resId, String path) {
        this.resId = resId;
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }
}
