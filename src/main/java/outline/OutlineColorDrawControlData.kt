/*
 * Holds a solid outline's colour and stroke width, which OutlineDrawer strokes along the subject's
 * border; two instances are equal only when both values match.
 */
package outline

class OutlineColorDrawControlData(
    @JvmField var color: Int,
    @JvmField val thickness: Float
) : OutlineDrawControlData() {

    fun getColor(): Int = color

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlineColorDrawControlData) return false
        if (color != other.color) return false
        return thickness.compareTo(other.thickness) == 0
    }

    /**
     * For color 2 and thickness 0f the hash is 62.
     */
    override fun hashCode(): Int = java.lang.Float.floatToIntBits(thickness) + color * 31

    override fun toString(): String =
        "OutlineColorDrawControlData(color=$color, thickness=$thickness)"
}
