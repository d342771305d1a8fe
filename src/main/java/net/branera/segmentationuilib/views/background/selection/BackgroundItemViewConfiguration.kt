/*
 * Default sizing, corner radius, failure icon, selection styling and icon tint for background
 * items; each default can be overridden per property through the data class constructor.
 */
package net.branera.segmentationuilib.views.background.selection

import android.graphics.Color
import app.editor.res.EditorDimenRes
import app.editor.res.EditorDrawableRes

data class BackgroundItemViewConfiguration(
        val itemWidth: Int = EditorDimenRes.backgroundSizeItem,
        val itemHeight: Int = EditorDimenRes.backgroundSizeItem,
        val itemRadius: Int = EditorDimenRes.backgroundItemRadius,
        val failedIconRes: Int = EditorDrawableRes.ic_error_24px,
        val backgroundSelectionMode: BackgroundSelectionMode = BackgroundSelectionMode.SolidColor(),
        val iconTint: Int = Color.WHITE
)
