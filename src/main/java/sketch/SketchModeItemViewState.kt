/*
 * Holds one sketch mode option with its drawable and a mutable selection flag. The selected marker
 * is visible only while the item is selected, and sketchModeVisibility is GONE only for
 * SKETCH_NONE.
 */
package sketch

import android.view.View
import androidx.annotation.DrawableRes
import net.branera.imagesketchlib.SketchMode

data class SketchModeItemViewState(
    val sketchMode: SketchMode,
    @DrawableRes val sketchModeImageRes: Int,
    var isSelected: Boolean = false
    ) {

    val selectedVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    val sketchModeVisibility:Int
        get() = if(sketchMode == SketchMode.SKETCH_NONE) View.GONE else View.VISIBLE
}
