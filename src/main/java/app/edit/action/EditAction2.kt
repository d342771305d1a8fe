package app.edit.action

/**
 * Update events of the glitch list. Every event but Reset and Clear carries the list position of
 * the row it concerns; Crop also carries the row that was selected before.
 */
sealed class EditAction2 {

    /** A new list was loaded: every row is redrawn and nothing is selected. */
    object Reset : EditAction2()

    /** The list was emptied while loading: nothing is selected. */
    object Clear : EditAction2()

    /** The selection moved from previousPosition to currentPosition. */
    class Crop(val previousPosition: Int, val currentPosition: Int, val lock: Boolean) : EditAction2() {
        val position: Int
            get() = currentPosition
    }

    class Flip(val position: Int) : EditAction2()

    class Rotate(val position: Int) : EditAction2()

    class Scale(val position: Int) : EditAction2()

    class Toggle(val position: Int, val toggle: Boolean) : EditAction2()

    class Brush(val position: Int) : EditAction2()
}
