package texteditor

import android.graphics.Bitmap

/**
 * What the text editor hands back on apply: the photo with the texts drawn onto it.
 */
data class TextEditorResultData(val bitmap: Bitmap)
