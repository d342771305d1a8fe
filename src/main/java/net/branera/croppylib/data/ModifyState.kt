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

    fun rotate(degrees: Int): ModifyState = copy(rotationDegrees = (rotationDegrees + degrees) % 360)

    fun flipHorizontal(): ModifyState = copy(flippedHorizontally = !flippedHorizontally)

    fun flipVertical(): ModifyState = copy(flippedVertically = !flippedVertically)
}
