/*
 * Draws one bitmap as a DecorateView layer and gives its width and height as the content size, or
 * 0 when there is no bitmap. Built without StickerData, it creates data from resId and path and
 * centres itself the first time the view gets a non-zero size; given data is left where its matrix
 * puts it.
 */
package net.branera.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import net.branera.canvastext.BaseData;
import net.branera.canvastext.DecorateView;

/**
 * A sticker layer showing one bitmap. Without given data it starts at the view's centre once the
 * view is measured.
 */
public class StickerView extends DecorateView {
    public Bitmap stickerBitmap;
    public final StickerData stickerData;
    public final boolean gif;
    /**
     * Filtering and anti-aliasing smooth the bitmap when the canvas scales or rotates it.
     */
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean placed;

    public StickerView(Context context, Bitmap stickerBitmap, StickerData stickerData, Bitmap removeBitmap,
                       Bitmap scaleBitmap, int resId, String path, boolean gif) {
        super(context, removeBitmap, scaleBitmap);
        this.stickerBitmap = stickerBitmap;
        this.stickerData = stickerData != null ? stickerData : new StickerData(resId, path);
        // Given data already carries a placement.
        this.placed = stickerData != null;
        this.gif = gif;
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    public Bitmap getStickerBitmap() {
        return stickerBitmap;
    }

    @Override
    public BaseData getData() {
        return stickerData;
    }

    @Override
    public float getContentWidth() {
        return stickerBitmap == null ? 0f : stickerBitmap.getWidth();
    }

    @Override
    public float getContentHeight() {
        return stickerBitmap == null ? 0f : stickerBitmap.getHeight();
    }

    /**
     * Centres the sticker on first layout, keeping any offset already added to its matrix.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && w > 0 && h > 0) {
            placed = true;
            // preTranslate applies the offset before the existing matrix; e.g. a 1080x1920 view
            // and a 200x100 bitmap give (440, 910).
            stickerData.getCanvasMatrix().preTranslate((w - getContentWidth()) / 2f, (h - getContentHeight()) / 2f);
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            // The bitmap is drawn at the canvas origin, so its position, scale and rotation come
            // from the canvas transform set before this call; a null or recycled bitmap draws
            // nothing.
            canvas.drawBitmap(stickerBitmap, 0f, 0f, bitmapPaint);
        }
    }
}
