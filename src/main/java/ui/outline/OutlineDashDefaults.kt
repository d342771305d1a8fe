package ui.outline

import outlinecolor.OutlineColorItemRepository

/**
 * The dash panel offers the outline colours; each read gives a new list of states.
 */
object OutlineDashDefaults {
    val defaultItems: List<OutlineColorItemViewState>
        get() = OutlineColorItemRepository.getItems()
}
