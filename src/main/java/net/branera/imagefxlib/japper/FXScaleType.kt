package net.branera.imagefxlib.japper

/**
 * How an fx overlay is scaled to the view. FILL covers the whole view; any other value fits the
 * overlay inside it.
 */
enum class FXScaleType {
    FILL
}
