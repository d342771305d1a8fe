/*
 * Pairs an integer preview value with the TextStyleData it goes with.
 */
package app.texteditor.style

import net.branera.texteditorlib.ui.data.model.TextStyleData

/**
 * Equality and hashing compare both fields.
 */
data class TextStylePreset(
    val textStylePresetPreview: Int,
    val textStyleData: TextStyleData
)
