package net.branera.homepagelib

/**
 * The fixed buttons of the home page that report a tap through
 * HomePageView.setOnButtonClickedListener. The feature buttons report their index instead.
 */
enum class ButtonType {
    BUTTON_PRO,
    BOTTOM_BUTTON_ONE,
    BOTTOM_BUTTON_TWO,
    BOTTOM_BUTTON_THREE
}
