/*
 * Holds a dashed outline's colour, dash length and gap; OutlineDrawer strokes the border at a
 * fixed dash size, raising either length below 1 to 1.
 */
package outline

class OutlineDashDrawControlData(
    @JvmField var color: Int,
    @JvmField val dashLength: Float,
    @JvmField val dashSpace: Float
) : OutlineDrawControlData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlineDashDrawControlData) return false
        if (color != other.color) return false
        if (dashLength.compareTo(other.dashLength) != 0) return false
        return dashSpace.compareTo(other.dashSpace) == 0
    }

    /**
     * For color 1 with both lengths 0f the hash is 961.
     */
    override fun hashCode(): Int =
        (color * 31 + java.lang.Float.floatToIntBits(dashLength)) * 31 +
            java.lang.Float.floatToIntBits(dashSpace)

    override fun toString(): String =
        "OutlineDashDrawControlData(color=$color, dashLength=$dashLength, dashSpace=$dashSpace)"
}
