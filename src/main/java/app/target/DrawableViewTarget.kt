package app.target

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A view that an image load shows its drawable in.
 */
abstract class DrawableViewTarget {
    abstract fun getView(): View

    abstract fun getDrawable2(): Drawable?

    abstract fun setDrawable(drawable: Drawable?)
}
