package outlinecolor

import android.graphics.Color
import ui.outline.OutlineColorItemViewState

/**
 * The colour swatches of the outline editor. Each call builds new states, so a panel may mark its
 * own selection without touching another's.
 */
object OutlineColorItemRepository {

    private val colors = intArrayOf(
        Color.WHITE, Color.BLACK, Color.parseColor("#F44336"), Color.parseColor("#FF9800"),
        Color.parseColor("#FFEB3B"), Color.parseColor("#4CAF50"), Color.parseColor("#00BCD4"),
        Color.parseColor("#2196F3"), Color.parseColor("#9C27B0"), Color.parseColor("#E91E63")
    )

    fun getItems(): ArrayList<OutlineColorItemViewState> =
        colors.mapTo(ArrayList()) { OutlineColorItemViewState(it) }
}
