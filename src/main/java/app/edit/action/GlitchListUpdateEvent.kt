package app.edit.action

/**
 * Update events of the glitch list. Every event but Reset and Clear carries the list position of
 * the row it concerns; Crop also carries the row that was selected before.
 */
sealed class GlitchListUpdateEvent {

    /** A new list was loaded: every row is redrawn and nothing is selected. */
    object Reset : GlitchListUpdateEvent()

    /** The list was emptied while loading: nothing is selected. */
    object Clear : GlitchListUpdateEvent()

    /** The selection moved from previousPosition to currentPosition. */
    class Crop(val previousPosition: Int, val currentPosition: Int, val lock: Boolean) : GlitchListUpdateEvent() {
        val position: Int
            get() = currentPosition
    }

    class Flip(val position: Int) : GlitchListUpdateEvent()

    class Rotate(val position: Int) : GlitchListUpdateEvent()

    class Scale(val position: Int) : GlitchListUpdateEvent()

    class Toggle(val position: Int, val toggle: Boolean) : GlitchListUpdateEvent()

    class Brush(val position: Int) : GlitchListUpdateEvent()
}
