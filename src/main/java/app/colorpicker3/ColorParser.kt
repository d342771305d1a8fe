/*
 * Turns a list of color strings into color ints in the same order, using Color.parseColor on each
 * entry.
 */
package app.colorpicker3

import android.graphics.Color

object ColorParser {
    fun parseColors(colorList: List<String>): IntArray {
        val colors: IntArray = IntArray(colorList.size)
        var index: Int = 0
        while (index < colorList.size) {
            // One string that cannot be parsed throws, and no array is returned.
            val color: Int = Color.parseColor(colorList[index])
            colors[index] = color
            index++
        }
        return colors
    }
}
