package net.branera.imagetransformlib.ui

/**
 * The transform modes: horizontal and vertical perspective, and rotation. Saved state stores the
 * constant name. The horizontal mode's button is the one shown as flip.
 */
enum class TransformationType {
    HORIZONTAL,
    ROTATE,
    VERTICAL;

    fun isRotation() = this == ROTATE

    fun isVertical() = this == VERTICAL

    fun isFlip() = this == HORIZONTAL
}
