package net.branera.imagesketchlib.slider

/**
 * Where a StartPointSlider's zero sits: at the start of the track, or at its center.
 */
enum class StartPointSliderMode {
    DEFAULT,
    CENTER
}
