/*
 * Declares abstract release, reset, applyBounds(RectF) and draw(Canvas) for subclasses to
 * implement; it holds no state.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class OverlayRenderer {
    public abstract void release();
    public abstract void reset();
    public abstract void applyBounds(RectF rect);
    public abstract void draw(Canvas canvas);
}
