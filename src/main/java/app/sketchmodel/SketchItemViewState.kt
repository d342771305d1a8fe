package app.sketchmodel

/**
 * One entry of the sketch edit list: a colour or a background page. [position] is the entry's
 * place in the list, set when it is clicked; -1 until then.
 */
sealed class SketchItemViewState {

    var isSelected: Boolean = false

    var position: Int = -1

    fun onItemClick(position: Int) {
        this.position = position
    }
}
