/*
 * Inflates the sketch-mode view layout and offers setters that pass a visibility or an image
 * resource to three of its child views; it keeps no other state.
 */
package net.branera.imagesketchlib.sketchmodeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import binding.ShapeImageBinding
import app.sketch.LayoutRes

class SketchModeView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ShapeImageBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ShapeImageBinding>(
                inflater, LayoutRes.view_sketch_mode, this, true)
    }

    // Changes only the frameLayout child, not this view itself; pass View.VISIBLE, INVISIBLE or
    // GONE.
    fun setListVisibility(visibility: Int) {
        binding.frameLayout.visibility = visibility
    }

    fun setPreviewVisibility(visibility: Int) {
        binding.iconImage.visibility = visibility
    }

    fun setSketchModeImage(@DrawableRes resId: Int) {
        binding.shapeImage.setImageResource(resId)
    }
}
