package outlineshape

import app.editor.res.EditorDrawableRes

/**
 * The shapes an outline can be drawn with: each item repeats its own icon along the outline. Each
 * call builds new states, so a panel may mark its own selection.
 */
object OutlineShapeRepository {

    fun getItems(): ArrayList<OutlineShapeItemViewState> =
        intArrayOf(EditorDrawableRes.heart, EditorDrawableRes.star, EditorDrawableRes.moon, EditorDrawableRes.idea)
            .mapTo(ArrayList()) { OutlineShapeItemViewState(OutlineShapeData(it, listOf(it))) }
}
