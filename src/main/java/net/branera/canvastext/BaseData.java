package net.branera.canvastext;

import android.graphics.Matrix;

/**
 * What a decorate view shows, with its placement: canvasMatrix maps the content to the view.
 */
public class BaseData {
    public final Matrix canvasMatrix = new Matrix();

    public Matrix getCanvasMatrix() {
        return canvasMatrix;
    }
}
