package net.branera.texteditorlib.ui.view.shadow

/**
 * The shadow panel's tabs. index is the tab's position, in the order the tabs are added.
 */
enum class ShadowTabType(val index: Int) {
    ADJUST(0),
    POSITION(1),
    COLOR(2)
}
