/*
 * Bundles a bitmap, its saved path and a preset config, and each of the three may be null on its
 * own.
 */
package app.filter.state

import android.graphics.Bitmap
import net.branera.imagefilterlib.PresetFilterConfig

data class FilterFragmentResultData(
    val bitmap: Bitmap?,
    val bitmapSavedPath: String?,
    val presetFilterConfig: PresetFilterConfig?,
)
