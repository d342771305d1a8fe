/*
 * Turns color strings into an IntArray of color ints in input order; one unparseable string makes
 * Color.parseColor throw and no array is returned.
 */
package app.color

object ColorParser {

    fun parseHexColors(hexColorList: List<String>): IntArray {
        val list = ArrayList<Int>()
        hexColorList.mapTo(list) { hexColor ->
            android.graphics.Color.parseColor(hexColor)
        }

        return list.toIntArray()
    }
}
