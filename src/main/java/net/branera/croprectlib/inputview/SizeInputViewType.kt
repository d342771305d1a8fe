package net.branera.croprectlib.inputview

/**
 * Which side of the crop size an input edits.
 */
enum class SizeInputViewType {
    WIDTH
}
