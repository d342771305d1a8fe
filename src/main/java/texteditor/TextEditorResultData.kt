package texteditor

import android.graphics.Bitmap

/**
 * What the text editor hands back when the user applies: the photo with the text drawn on it.
 * The bitmap may be null when nothing could be rendered.
 */
data class TextEditorResultData(val bitmap: Bitmap?)
