/*
 * Assigns the typeface to the TextView, passing null on unchanged.
 */
@file:JvmName("TextViewKt")

package app.ui.tabs

import android.graphics.Typeface
import android.widget.TextView

public fun applyTypeface(textView: TextView, typeface: Typeface?) {
    textView.typeface = typeface
}
