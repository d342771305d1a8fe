/*
 * Turns hex color strings into color ints, keeping list order.
 */
package app.colorpicker

import android.graphics.Color

internal object HexColorParser {

    fun parseColors(hexColorList: List<String>): IntArray {
        return hexColorList.map { Color.parseColor(it) }.toIntArray()
    }
}
