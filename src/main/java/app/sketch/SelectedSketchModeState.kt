/*
 * Holds the chosen sketch mode in a mutable data class.
 */
package app.sketch

import net.branera.imagesketchlib.SketchMode

data class SelectedSketchModeState(var sketchMode: SketchMode)
