/*
 * Holds the selected tab of the image fit panel and derives, for the layout binding, each
 * section's visibility and each tab's highlight colour. A section is VISIBLE only when its own
 * type is selected and GONE otherwise, so hidden sections take no space. A highlighted tab uses
 * imagefitColor and the others use white.
 */
package net.branera.imagefitlib.bottomcontroller.main

import android.content.Context
import android.view.View
import app.background.ColorIds
import androidx.core.content.ContextCompat as ColorCompat

data class ImageFitViewState(
        val imageFitSelectedType: ImageFitSelectedType) {

    companion object {
        /**
         * Same result as calling the constructor with BACKGROUND; createRatioState likewise with
         * RATIO.
         */
        fun createBackgroundState(): ImageFitViewState {
            return ImageFitViewState(imageFitSelectedType = ImageFitSelectedType.BACKGROUND)
        }

        fun createRatioState(): ImageFitViewState {
            return ImageFitViewState(imageFitSelectedType = ImageFitSelectedType.RATIO)
        }
    }

    fun getRatioVisibility(): Int {
        return when (imageFitSelectedType == ImageFitSelectedType.RATIO) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Resolves the colour through the given context on every call; for example, with BORDER
     * selected this returns white.
     */
    fun getRatioColor(context: Context): Int {
        return when (imageFitSelectedType == ImageFitSelectedType.RATIO) {
            true -> ColorCompat.getColor(context, ColorIds.imagefitColor)
            false -> ColorCompat.getColor(context, ColorIds.white)
        }
    }

    fun getBackgroundVisibility(): Int {
        return when (imageFitSelectedType == ImageFitSelectedType.BACKGROUND) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun getBackgroundColor(context: Context): Int {
        return when (imageFitSelectedType == ImageFitSelectedType.BACKGROUND) {
            true -> ColorCompat.getColor(context, ColorIds.imagefitColor)
            false -> ColorCompat.getColor(context, ColorIds.white)
        }
    }

    /**
     * Uses else instead of false, which gives the same result for a Boolean subject.
     */
    fun getBorderVisibility(): Int {
        return when (imageFitSelectedType == ImageFitSelectedType.BORDER) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

}
