/*
 * Abstract contract for a layer drawn onto an Android Canvas within RectF bounds; subclasses
 * implement all four operations.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Overlay {

  public abstract void prepare();

  public abstract void draw(Canvas canvas);

  public abstract void setBounds(RectF bounds);

  public abstract void recycle();
}
