package backgrounditem

/**
 * Told when a background detail panel (blur, color, gradient or texture) opens over the item list
 * and when it closes again.
 */
interface BackgroundDetailVisibilityListener {
    fun onDetailShown()
    fun onDetailHidden()
}
