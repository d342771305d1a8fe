/*
 * Binds a DrawableViewTarget to one ImageView, reading and writing that view's drawable. Equality
 * and hash follow the wrapped view, so two targets on the same ImageView are equal.
 */
package app.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(@JvmField val view: ImageView) : DrawableViewTarget() {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageViewTarget &&
            getView() == other.getView()
    }

    override fun getDrawable2(): Drawable? {
        return getView().drawable
    }

    override fun hashCode(): Int {
        return getView().hashCode()
    }

    override fun setDrawable(drawable: Drawable?) {
        getView().setImageDrawable(drawable)
    }

    override fun getView(): ImageView {
        return view
    }
}
