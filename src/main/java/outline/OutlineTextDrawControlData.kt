/*
 * Text outline settings: the string, typeface, text and stroke colors, and sizes.
 */
package outline

import android.graphics.Typeface

data class OutlineTextDrawControlData(
    val text: String,
    val typeFace: Typeface,
    val textColor: Int,
    val strokeColor: Int,
    val textSize: Float,
    val strokeSize: Float
) : OutlineDrawControlData()
