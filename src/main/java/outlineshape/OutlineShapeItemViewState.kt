/*
 * Wraps shape data with mutable selection state for binding; selected items draw fully opaque and
 * the others at 0.4 alpha.
 */
package outlineshape

import androidx.annotation.DrawableRes

data class OutlineShapeItemViewState(val outlineShapeData: OutlineShapeData,
                                     var isSelected: Boolean = false,
                                     var currentSelectedItemIndex: Int = -1) {

    val previewIcon: Int
        @DrawableRes
        get() = outlineShapeData.previewIcon

    val selectionAlpha: Float
        get() {
            return if (isSelected) 1f else .4f
        }
}
