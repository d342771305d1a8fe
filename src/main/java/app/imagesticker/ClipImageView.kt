package app.imagesticker

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the photo fitted into the view (centred, aspect kept) and reports the rectangle the photo
 * takes in view pixels, so the sticker layer can be laid over exactly that part.
 */
class ClipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val shownRect = RectF()

    /** Called with a copy of the new rectangle each time the shown photo moves or resizes. */
    var onClipRectFChanged: ((RectF) -> Unit)? = null

    /** Where the photo is drawn, in this view's pixels; empty while there is no photo or size. */
    val clipRect: RectF
        get() = RectF(shownRect)

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor may set a drawable before this class's fields exist; the first
        // layout measures the rectangle then.
        if (isLaidOut) {
            updateClipRect()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateClipRect()
    }

    private fun updateClipRect() {
        val rect = RectF()
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            // The image matrix is the fit worked out by ImageView; padding shifts the drawing.
            imageMatrix.mapRect(rect)
            rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        }
        if (rect != shownRect) {
            shownRect.set(rect)
            // Posted, as listeners change layout params and this may run inside a layout pass.
            val copy = RectF(rect)
            post { onClipRectFChanged?.invoke(copy) }
        }
    }
}
