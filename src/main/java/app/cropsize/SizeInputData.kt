/*
 * Holds an input view type with mutable width and height values.
 */
package app.cropsize

import net.branera.croprectlib.inputview.SizeInputViewType

data class SizeInputData(
    val type: SizeInputViewType,
    var widthValue: Float,
    var heightValue: Float)
