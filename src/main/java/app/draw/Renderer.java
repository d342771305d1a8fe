/*
 * Abstract renderer: subclasses take bounds as a RectF, draw onto a Canvas, and implement reset
 * and release.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Renderer {

    public abstract void setBounds(RectF bounds);

    public abstract void reset();

    public abstract void draw(Canvas canvas);

    public abstract void release();
}
