package net.branera.imageposterlib.gesture

/**
 * What a touch on the poster acts on.
 */
enum class TouchFocusType {
    IMAGE
}
