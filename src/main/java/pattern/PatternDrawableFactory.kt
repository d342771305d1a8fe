package pattern

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import colorlist.ColorPalette
import net.branera.texteditorlib.sticker.shader.ShaderData
import text.editor.res.TextEditorDrawableRes
import java.io.IOException

object PatternDrawableFactory {

    private const val PATTERN_FOLDER = "texture"
    private const val PATTERN_PREFIX = "text_pattern_"

    /**
     * A swatch for a pattern shader: the bitmap tiled in both directions. Null when the bitmap
     * could not be loaded.
     */
    fun createDrawable(resources: Resources, image: Bitmap?): Drawable? {
        image ?: return null
        return BitmapDrawable(resources, image).apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }

    /**
     * A list swatch for any shader: a top-left to bottom-right gradient of its colours, the tiled
     * pattern, or the no-colour icon when there is no shader. Color.parseColor throws on a colour
     * string it cannot parse.
     */
    fun createShaderDrawable(resources: Resources, shader: ShaderData?): Drawable? {
        return when (shader) {
            is ShaderData.Color -> GradientDrawable().apply {
                colors = shader.colors.map { Color.parseColor(it) }.toIntArray()
                orientation = GradientDrawable.Orientation.TL_BR
            }
            is ShaderData.Pattern -> createDrawable(resources, shader.image)
            null -> ResourcesCompat.getDrawable(resources, TextEditorDrawableRes.ic_text_color_none, null)
        }
    }

    /**
     * The palette colours as flat colour shaders (one colour written twice), in palette order.
     */
    fun loadColors(): List<ShaderData.Color> =
        ColorPalette.colors.map { ShaderData.Color(listOf(it.colorHex, it.colorHex)) }

    /**
     * Every texture/text_pattern_N asset as a pattern shader, ordered by N. A file that cannot be
     * decoded keeps its entry with a null image.
     */
    fun loadPatterns(context: Context): List<ShaderData.Pattern> {
        val assets = context.assets
        val names = try {
            assets.list(PATTERN_FOLDER)?.toList() ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
        return names
            .filter { it.startsWith(PATTERN_PREFIX) }
            .sortedBy { it.removePrefix(PATTERN_PREFIX).substringBefore('.').toIntOrNull() ?: Int.MAX_VALUE }
            .map { fileName ->
                val bitmap = try {
                    assets.open("$PATTERN_FOLDER/$fileName").use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
                ShaderData.Pattern(fileName.substringBefore('.'), bitmap)
            }
    }
}
