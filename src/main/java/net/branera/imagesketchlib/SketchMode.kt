package net.branera.imagesketchlib

/**
 * The sketch styles. SKETCH_NONE shows the photo with no sketch.
 */
enum class SketchMode {
    SKETCH_NONE,
    SKETCH_SINGLE,
    SKETCH_DOUBLE,
    SKETCH_FLIP,
    SKETCH_SINGLE_BG,
    SKETCH_BG,
    SKETCH_GLITCH,
    SKETCH_GLOW
}
