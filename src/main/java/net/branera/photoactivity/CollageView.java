package net.branera.photoactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.glyph.Contour;

/**
 * Shows a square collage: the background, and over it each cell of the chosen layout filled with
 * a photo (cell i shows photo i modulo their number, so fewer photos than cells repeat), the cells
 * kept apart by a band of the background.
 */
public class CollageView extends View {
    /** Width and height the layouts are built at. */
    public static final int LAYOUT_SIZE = 1000;
    /** Band of background between cells, as a part of the collage's side. */
    private static final float SPACE = 0.02f;

    public final List<Bitmap> photos = new ArrayList<>();
    public Contour contour;
    /** A colour or gradient, or a pattern tiled across the collage. */
    public Drawable background = new GradientDrawable();

    public CollageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCollage(canvas, getWidth());
    }

    /**
     * Draws the collage into a size by size square at the canvas origin.
     */
    public void drawCollage(Canvas canvas, int size) {
        if (size <= 0) {
            return;
        }
        Bitmap backgroundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, size, size);
        background.draw(new Canvas(backgroundBitmap));
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        if (contour == null) {
            return;
        }
        Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
        band.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        band.setStyle(Paint.Style.STROKE);
        band.setStrokeWidth(size * SPACE);
        Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float scale = (float) size / LAYOUT_SIZE;
        for (int i = 0; i < contour.pieces.size(); i++) {
            Path path = new Path();
            PointF[] piece = contour.pieces.get(i);
            for (int p = 0; p < piece.length; p++) {
                if (p == 0) {
                    path.moveTo(piece[p].x * scale, piece[p].y * scale);
                } else {
                    path.lineTo(piece[p].x * scale, piece[p].y * scale);
                }
            }
            path.close();
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(path);
            if (photos.isEmpty()) {
                canvas.drawColor(Color.LTGRAY);
            } else {
                Bitmap photo = photos.get(i % photos.size());
                canvas.drawBitmap(photo, centerCrop(photo, bounds), bounds, photoPaint);
            }
            canvas.restore();
            canvas.drawPath(path, band);
        }
        canvas.drawRect(0, 0, size, size, band);
    }

    /** The middle part of the photo with the cell's proportions. */
    private static Rect centerCrop(Bitmap photo, RectF cell) {
        float cellRatio = cell.width() / Math.max(cell.height(), 1f);
        int w = photo.getWidth();
        int h = photo.getHeight();
        if (w > h * cellRatio) {
            int cropW = Math.round(h * cellRatio);
            return new Rect((w - cropW) / 2, 0, (w + cropW) / 2, h);
        }
        int cropH = Math.round(w / cellRatio);
        return new Rect(0, (h - cropH) / 2, w, (h + cropH) / 2);
    }
}
