package net.branera.croppylib.data

/**
 * What the crop screen did to the source bitmap besides cropping: the rotation in degrees
 * (a multiple of 90) and the flips, in the order rotation then flips.
 */
data class ModifyState(
    val rotationDegrees: Int = 0,
    val flippedHorizontally: Boolean = false,
    val flippedVertically: Boolean = false
) {
    fun isModified(): Boolean = rotationDegrees % 360 != 0 || flippedHorizontally || flippedVertically

    /** A quarter turn after a flip equals the other flip after it, so the flips swap. */
    fun rotate(degrees: Int): ModifyState = copy(
        rotationDegrees = (rotationDegrees + degrees) % 360,
        flippedHorizontally = if (degrees % 180 == 0) flippedHorizontally else flippedVertically,
        flippedVertically = if (degrees % 180 == 0) flippedVertically else flippedHorizontally
    )

    fun flipHorizontal(): ModifyState = copy(flippedHorizontally = !flippedHorizontally)

    fun flipVertical(): ModifyState = copy(flippedVertically = !flippedVertically)
}
