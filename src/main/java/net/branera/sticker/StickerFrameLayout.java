/*
 * A FrameLayout adding nothing but the three standard constructors, so it can be created from code
 * or inflated from XML with or without a style attribute.
 */
package net.branera.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that holds the sticker views placed on the image.
 */
public class StickerFrameLayout extends FrameLayout {
    public StickerFrameLayout(Context context) {
        super(context);
    }

    public StickerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
