/*
 * Draws a layer's content through the matrix of the BaseData that getData returns, and, while the
 * layer is selected, a border and two handle bitmaps at the mapped corners. Subclasses supply the
 * content by overriding getData, getContentWidth, getContentHeight and drawContent. Touch handling
 * works as a small state machine. ACTION_DOWN picks remove, scale-rotate, drag or decline and
 * records the gesture's start values. ACTION_MOVE applies the chosen gesture to the shared matrix,
 * and ACTION_UP or ACTION_CANCEL resets mode.
 */
package net.branera.canvastext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layer placed over a photo: content drawn through its data's matrix, which the user moves by
 * dragging, scales and rotates with the handle at the bottom right, and removes with the handle
 * at the top left. Touches outside the content pass on to the views below. A plain DecorateView
 * has no content (the sticker controller adds and removes one as a temporary view).
 */
public class DecorateView extends View {
    public final Bitmap removeBitmap;
    public final Bitmap scaleBitmap;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CanvasTextView.TextAndStickerSelectedListener listener;
    public boolean selectedLayer;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE_ROTATE = 2;
    /**
     * Set only on ACTION_DOWN, read by ACTION_MOVE and the other actions to decide whether to keep
     * consuming events, and reset on ACTION_UP or ACTION_CANCEL.
     */
    private int mode = MODE_NONE;
    private final PointF lastTouch = new PointF();
    /**
     * startDistance, startAngle and startMatrix are captured together on a down on the scale
     * handle. Each move rebuilds the matrix from them rather than adding to the last move, so
     * rounding does not build up.
     */
    private float startDistance;
    private float startAngle;
    private final Matrix startMatrix = new Matrix();
    /**
     * Returned by the base getData, always as the same instance, so changes to its matrix last
     * between calls.
     */
    private final BaseData emptyData = new BaseData();
    public boolean temporary;

    public DecorateView(Context context) {
        this(context, null, null);
    }

    public DecorateView(Context context, Bitmap removeBitmap, Bitmap scaleBitmap) {
        super(context);
        this.removeBitmap = removeBitmap;
        this.scaleBitmap = scaleBitmap;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);
        // Filling the parent lets the view see touches anywhere. onTouchEvent then decides which
        // of them it claims.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BaseData getData() {
        return emptyData;
    }

    public float getContentWidth() {
        return 0f;
    }

    public float getContentHeight() {
        return 0f;
    }

    /**
     * Draws the content in its own coordinates, from (0, 0) to its width and height.
     */
    public void drawContent(Canvas canvas) {
    }

    public void setTextAndStickerSelectedListner(CanvasTextView.TextAndStickerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The content's corners in view coordinates: left-top, right-top, right-bottom, left-bottom.
     */
    public float[] getMappedCorners() {
        float w = getContentWidth();
        float h = getContentHeight();
        // Indexes 0 and 1 hold left-top, where the remove handle sits, and indexes 4 and 5 hold
        // right-bottom, where the scale handle sits.
        float[] points = {0f, 0f, w, 0f, w, h, 0f, h};
        getData().getCanvasMatrix().mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] center = {getContentWidth() / 2f, getContentHeight() / 2f};
        getData().getCanvasMatrix().mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Drawing content through the matrix lets drawContent work in content units. restore comes
        // before the border, so lines and handles are drawn in view units and are not scaled or
        // rotated.
        canvas.concat(getData().getCanvasMatrix());
        drawContent(canvas);
        canvas.restore();
        if (selectedLayer) {
            float[] c = getMappedCorners();
            for (int i = 0; i < 4; i++) {
                // Wraps around to close the outline: for i = 3, j is 0, so the last side joins
                // left-bottom back to left-top.
                int j = (i + 1) % 4;
                canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], borderPaint);
            }
            if (removeBitmap != null) {
                // Offsetting by half the bitmap size centres the handle on the corner.
                canvas.drawBitmap(removeBitmap, c[0] - removeBitmap.getWidth() / 2f, c[1] - removeBitmap.getHeight() / 2f, null);
            }
            if (scaleBitmap != null) {
                canvas.drawBitmap(scaleBitmap, c[4] - scaleBitmap.getWidth() / 2f, c[5] - scaleBitmap.getHeight() / 2f, null);
            }
        }
    }

    private boolean isOnHandle(Bitmap handle, float hx, float hy, float x, float y) {
        if (handle == null) {
            return false;
        }
        // The hit box is a square of half the larger side. For a 48×40 icon, half is 24, so a
        // touch up to 24 px off the corner on each axis counts.
        float half = Math.max(handle.getWidth(), handle.getHeight()) / 2f;
        return Math.abs(x - hx) <= half && Math.abs(y - hy) <= half;
    }

    private boolean isInsideContent(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, for example one scaled to zero, gives no content
        // point, so nothing counts as inside.
        if (!getData().getCanvasMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // With width and height of 0, as in a plain DecorateView, the rectangle is empty and no
        // point is inside.
        return new RectF(0f, 0f, getContentWidth(), getContentHeight()).contains(point[0], point[1]);
    }

    public void setLayerSelected(boolean selected) {
        // Redraws only when the state actually changes.
        if (selectedLayer != selected) {
            selectedLayer = selected;
            invalidate();
        }
    }

    /**
     * Deselects the other layers of the same parent, so only one shows its handles.
     */
    private void selectThis() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof DecorateView && child != this) {
                    ((DecorateView) child).setLayerSelected(false);
                }
            }
        }
        setLayerSelected(true);
        if (listener != null) {
            listener.onViewSelected(this);
            listener.onDataSelected(getData());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = getMappedCorners();
                // Handles react only on a layer that is already selected. The remove handle is
                // tested first, so it wins when the two handles overlap on a small layer.
                if (selectedLayer && isOnHandle(removeBitmap, c[0], c[1], x, y)) {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                    return true;
                }
                if (selectedLayer && isOnHandle(scaleBitmap, c[4], c[5], x, y)) {
                    PointF center = getMappedCenter();
                    // A touch exactly at the centre gives a startDistance of 0. The move branch
                    // then skips scaling rather than dividing by zero.
                    startDistance = (float) Math.hypot(x - center.x, y - center.y);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
                    startMatrix.set(getData().getCanvasMatrix());
                    mode = MODE_SCALE_ROTATE;
                    return true;
                }
                if (isInsideContent(x, y)) {
                    selectThis();
                    lastTouch.set(x, y);
                    mode = MODE_DRAG;
                    return true;
                }
                // Returning false leaves this gesture to the views below, and the layer drops its
                // selection.
                setLayerSelected(false);
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode == MODE_DRAG) {
                    // The delta is measured in view pixels, so postTranslate moves the content by
                    // exactly the finger's motion.
                    getData().getCanvasMatrix().postTranslate(x - lastTouch.x, y - lastTouch.y);
                    lastTouch.set(x, y);
                    invalidate();
                } else if (mode == MODE_SCALE_ROTATE && startDistance > 0f) {
                    Matrix matrix = getData().getCanvasMatrix();
                    // The centre is mapped through startMatrix, so it stays fixed for the whole
                    // gesture. For example, a start distance of 100 and a current one of 150 give
                    // a scale of 1.5. An angle going from 0° to 90° rotates the content by 90°
                    // about the centre.
                    matrix.set(startMatrix);
                    float[] center = {getContentWidth() / 2f, getContentHeight() / 2f};
                    startMatrix.mapPoints(center);
                    float distance = (float) Math.hypot(x - center[0], y - center[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                    float scale = distance / startDistance;
                    matrix.postScale(scale, scale, center[0], center[1]);
                    matrix.postRotate(angle - startAngle, center[0], center[1]);
                    invalidate();
                }
                // Returning true while a gesture runs keeps the rest of the event stream coming to
                // this view.
                return mode != MODE_NONE;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean handled = mode != MODE_NONE;
                mode = MODE_NONE;
                return handled;
            }
            default:
                // Other actions, such as a second pointer going down, are consumed only during an
                // active gesture.
                return mode != MODE_NONE;
        }
    }
}
