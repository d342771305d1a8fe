/*
 * Holds one parsed duotone item and converts it into an ItemDataModel. During conversion the two
 * color strings become a ColorMatrixColorFilter that turns each pixel gray, adjusts contrast, then
 * stretches that gray range across the dark-to-light color pair. All other fields pass through
 * unchanged, except that a missing availableType becomes FREE.
 */
package net.branera.duotonelib.japper

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

import net.branera.duotonelib.model.ItemDataModel
import net.branera.fontslib.model.AvailableType
import net.branera.imagedriplib.view.main.model.Origin

data class BaseItem(
        val id: String,
        val iconUrl: String,
        val backgroundData: BackgroundData,
        val duoColorData: DuoColorData,
        val layerData: LayerData,
        val availableType: AvailableType?) {

    /**
     * Combines three stages into one matrix, applied in order: grayscale, contrast, tint. With the
     * default contrast of 0 the contrast stage does nothing.
     */
    private fun duotoneColorFilter(darkColor: Int, lightColor: Int, contrast: Float = 0f): ColorFilter {

        val matrix = ColorMatrix()

        // Sets red, green and blue to the same weighted sum of the input channels and leaves alpha
        // alone. The tint stage depends on this.
        val M = ColorMatrix().apply {
            set(
                    floatArrayOf(
                            .2125f, .7154f, .0721f, 0f, 0f,
                            .2125f, .7154f, .0721f, 0f, 0f,
                            .2125f, .7154f, .0721f, 0f, 0f,
                            0f, 0f, 0f, 1f, 0f)
            )
        }

        val C = ColorMatrix().apply {
            val scale = (1 + contrast)
            // Keeps mid-gray fixed. For example, contrast 0.5 gives scale 1.5 and t = -63.75, so
            // 127.5 * 1.5 - 63.75 = 127.5.
            val t = (-0.5f * scale + 0.5f) * 255
            set(
                    floatArrayOf(
                            scale, 0f, 0f, 0f, t,
                            0f, scale, 0f, 0f, t,
                            0f, 0f, scale, 0f, t,
                            0f, 0f, 0f, 1f, 0f)
            )
        }

        // Maps gray g to dark + (light - dark) * g / 255 in each channel, so 0 gives darkColor and
        // 255 gives lightColor. For example, dark red 20 and light red 220 turn 128 into about
        // 120.4. Only the red column is read.
        val T = ColorMatrix().apply {
            val a0 = Color.red(lightColor)
            val a1 = Color.green(lightColor)
            val a2 = Color.blue(lightColor)
            val b0 = Color.red(darkColor)
            val b1 = Color.green(darkColor)
            val b2 = Color.blue(darkColor)
            set(
                    floatArrayOf(
                            (a0 - b0) / 255f, 0f, 0f, 0f, b0.toFloat(),
                            (a1 - b1) / 255f, 0f, 0f, 0f, b1.toFloat(),
                            (a2 - b2) / 255f, 0f, 0f, 0f, b2.toFloat(),
                            0f, 0f, 0f, 1f, 0f)
            )
        }

        // Each postConcat runs after the matrices already added, so grayscale must come first for
        // tinting to see equal channels.
        matrix.postConcat(M)
        matrix.postConcat(C)
        matrix.postConcat(T)
        return ColorMatrixColorFilter(matrix)
    }

    /**
     * Color.parseColor throws for unreadable strings, which fails the whole mapping. A new filter
     * is built on every call.
     */
    fun mapTo(
        origin: Origin
    ): ItemDataModel = ItemDataModel(
            id = id,
            iconUrl = iconUrl,
            backgroundData = backgroundData,
            duoColorMatrix = duotoneColorFilter(
                    darkColor = Color.parseColor(duoColorData.darkColor),
                    lightColor = Color.parseColor(duoColorData.lightColor)),
            layerData = layerData,
            origin = origin,
            availableType = availableType ?: AvailableType.FREE)

}
