/*
 * Holds one shadow color choice with its selection flag and builds the drawables and the
 * visibility value used to display it. Which drawable is built depends on the kind of shader data.
 */
package shadowcolor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import text.editor.res.TextEditorDimenRes
import text.editor.res.TextEditorDrawableRes

class ShadowColorItemState(val shadowColorData: TextStyleShadowColorData, var selected: Boolean) {

    fun createDrawable(context: Context): Drawable? {
        // A Color shader becomes a top-left to bottom-right gradient of its parsed color strings.
        // A Pattern becomes a rounded bitmap drawable of its image. Any other kind falls back to
        // the "none" icon, which may be null.
        return when (val data = shadowColorData.color) {
            is ShaderData.Color -> {
                val gradientDrawable = GradientDrawable()
                val colors = IntArray(data.colors.size)
                data.colors.forEachIndexed { index, s ->
                    colors[index] = Color.parseColor(s)
                }
                gradientDrawable.setColors(colors)
                gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
                gradientDrawable
            }

            is ShaderData.Pattern -> RoundedBitmapDrawableFactory.create(context.resources, data.image)
            else -> ResourcesCompat.getDrawable(context.resources, TextEditorDrawableRes.ic_text_color_none, null)
        }
    }

    /**
     * A white fill whose rounded corners use the shadow color item radius dimension.
     */
    fun createSwatchBackground(context: Context, ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE)
        drawable.cornerRadius = context.resources.getDimension(TextEditorDimenRes.size_shadow_color_item_radius)
        return drawable
    }

    fun getVisibility(): Int {
        // Maps the selection flag to a view visibility; GONE also removes the view from layout.
        return if (selected) View.VISIBLE else View.GONE
    }
}
