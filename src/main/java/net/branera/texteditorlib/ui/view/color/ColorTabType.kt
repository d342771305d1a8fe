package net.branera.texteditorlib.ui.view.color

/**
 * The colour panel's tabs. position is the tab's position, in the order the tabs are added.
 */
enum class ColorTabType(val position: Int) {
    FONT(0),
    STROKE(1),
    BACKGROUND(2)
}
