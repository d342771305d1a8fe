package net.branera.imagefilterlib.ui.overlay.viewstate

/**
 * The "none" entry at the head of the overlay list; selecting it removes the overlay.
 */
class OverlayItemNoneViewState(selected: Boolean) : OverlayItem(selected)
