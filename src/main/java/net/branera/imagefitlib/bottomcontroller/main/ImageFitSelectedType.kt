package net.branera.imagefitlib.bottomcontroller.main

/**
 * The tabs of the fit screen's bottom controller.
 */
enum class ImageFitSelectedType {
    RATIO,
    BACKGROUND,
    BORDER
}
