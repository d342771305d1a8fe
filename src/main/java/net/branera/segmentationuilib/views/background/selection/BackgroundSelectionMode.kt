/*
 * Closed set of selection styles; SolidColor draws a selection stroke of one color and width.
 */
package net.branera.segmentationuilib.views.background.selection

import app.editor.res.EditorColorRes

sealed class BackgroundSelectionMode {
    class SolidColor(
            val color: Int = EditorColorRes.segmentationUIColor,
            val strokeWidth: Int = 6
    ) : BackgroundSelectionMode()
}
