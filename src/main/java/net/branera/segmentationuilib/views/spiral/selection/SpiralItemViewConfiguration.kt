/*
 * Holds the size, corner radius, selection mode, failure icon and icon tint for spiral list items,
 * with defaults taken from editor resources. equals and hashCode compare all six fields, so two
 * separately built configurations with the same values are interchangeable. Because FixedSize does
 * not override equals, two configurations match only when they share the same mode instance.
 */
package net.branera.segmentationuilib.views.spiral.selection

import android.graphics.Color
import app.editor.res.EditorDimenRes
import app.editor.res.EditorDrawableRes

class SpiralItemViewConfiguration(
    val itemWidth: Int = EditorDimenRes.spiralSizeItem,
    val itemHeight: Int = EditorDimenRes.spiralSizeItem,
    val itemRadius: Int = EditorDimenRes.spiralItemRadius,
    val spiralSelectionMode: SpiralSelectionMode = SpiralSelectionMode.FixedSize(),
    val failedIconRes: Int = EditorDrawableRes.ic_error_24px,
    val iconTint: Int = Color.WHITE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpiralItemViewConfiguration) return false

        if (itemWidth != other.itemWidth) return false
        if (itemHeight != other.itemHeight) return false
        if (itemRadius != other.itemRadius) return false
        if (spiralSelectionMode != other.spiralSelectionMode) return false
        if (failedIconRes != other.failedIconRes) return false
        if (iconTint != other.iconTint) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 chaining over the fields that equals compares, so equal
     * configurations always give the same hash.
     */
    override fun hashCode(): Int {
        var result = itemWidth
        result = 31 * result + itemHeight
        result = 31 * result + itemRadius
        result = 31 * result + spiralSelectionMode.hashCode()
        result = 31 * result + failedIconRes
        result = 31 * result + iconTint
        return result
    }

    override fun toString(): String {
        return "SpiralItemViewConfiguration(itemWidth=$itemWidth, itemHeight=$itemHeight, itemRadius=$itemRadius, " +
                "spiralSelectionMode=$spiralSelectionMode, failedIconRes=$failedIconRes, iconTint=$iconTint)"
    }
}
