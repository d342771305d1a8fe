package net.branera.hdrlightlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

/**
 * Gives a photo an HDR look: dark areas are lifted and local contrast (the difference between a
 * pixel and its surroundings) is raised, so detail shows in both shadows and highlights.
 */
class HdrLightHelper(context: Context) {

    private val appContext: Context = context.applicationContext

    /**
     * Changes [bitmap] in place; it must be mutable. [strength] runs from 0 (no change) to 100.
     */
    fun applyHdrLight(bitmap: Bitmap, strength: Int) {
        if (bitmap.isRecycled || !bitmap.isMutable) return
        val amount = strength.coerceIn(0, 100) / 100f
        if (amount == 0f) return
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val surround = surroundingLuminance(bitmap)
        for (i in pixels.indices) {
            val color = pixels[i]
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val luminance = (0.299f * r + 0.587f * g + 0.114f * b) / 255f
            // Lift the shadows: the darker the pixel, the more light it gets.
            val lift = amount * SHADOW_LIFT * (1f - luminance) * (1f - luminance)
            // Local contrast: push the pixel away from the brightness around it.
            val detail = (luminance - surround[i]) * amount * DETAIL_BOOST
            val gain = if (luminance > 0f) (luminance + lift + detail).coerceIn(0f, 1f) / luminance else 1f
            pixels[i] = Color.argb(
                Color.alpha(color),
                channel(r, gain, lift),
                channel(g, gain, lift),
                channel(b, gain, lift)
            )
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    private fun channel(value: Int, gain: Float, lift: Float): Int =
        if (value == 0) (lift * 255f).toInt().coerceIn(0, 255) else (value * gain).toInt().coerceIn(0, 255)

    /**
     * The brightness around each pixel, from a small copy scaled back up with filtering, which
     * averages each neighbourhood.
     */
    private fun surroundingLuminance(bitmap: Bitmap): FloatArray {
        val width = bitmap.width
        val height = bitmap.height
        val small = Bitmap.createScaledBitmap(
            bitmap,
            (width / SURROUND_SCALE).coerceAtLeast(1),
            (height / SURROUND_SCALE).coerceAtLeast(1),
            true
        )
        val blurred = Bitmap.createScaledBitmap(small, width, height, true)
        val pixels = IntArray(width * height)
        blurred.getPixels(pixels, 0, width, 0, 0, width, height)
        if (small !== bitmap) small.recycle()
        if (blurred !== bitmap) blurred.recycle()
        return FloatArray(pixels.size) {
            val c = pixels[it]
            (0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c)) / 255f
        }
    }

    companion object {
        private const val SHADOW_LIFT = 0.5f
        private const val DETAIL_BOOST = 1.5f
        private const val SURROUND_SCALE = 16
    }
}
