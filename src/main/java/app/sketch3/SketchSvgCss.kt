/*
 * Holds the styling values for the sketch SVG and turns them into a single CSS rule. update
 * derives those values from the sketch mode, its params, a width factor and the document scale.
 * toCss then divides both widths by the same scale, so update must run before toCss to get
 * matching numbers.
 */
package app.sketch3

import app.sketchmodel.SketchModeParams
import net.branera.imagesketchlib.SketchMode

/**
 *  Contains data class for generating CSS data for sketch
 */
data class SketchSvgCss(
    var selectedSvgLineColor: String = "#ffffff",
    var strokeWidth: Float = 20f,
    var documentScale: Float = 1f,
    var selectedSvgGlowColor: String = "transparent",
    var glowWidth: Float = 120f,
    var gradientColor: String = "none"
) {
    /**
     * Builds one universal-selector rule that sets stroke and fill to the line color. glow-color,
     * glow-width and gradient-colors are custom properties beyond standard CSS.
     */
    fun toCss(): String {
        return buildString {
            append("*{")
            append("stroke:")
            append(selectedSvgLineColor)
            append(";fill:")
            append(selectedSvgLineColor)
            append(";stroke-width:")
            // Widths are divided by documentScale: a strokeWidth of 50 at scale 2 is written as
            // 25.0.
            append(strokeWidth / documentScale)
            append(";glow-color:")
            append(selectedSvgGlowColor)
            append(";glow-width:")
            append(glowWidth / documentScale)
            append(";gradient-colors:")
            append(gradientColor)
            append("}")
        }
    }

    fun update(
        sketchMode: SketchMode,
        params: SketchModeParams?,
        widthFactor: Float,
        scale: Float
    ) {
        // The scale is set first because every width computed below depends on it.
        this.documentScale = scale
        // Single-background and glow modes always draw white lines. Other modes use params.color,
        // falling back to white when params or its color is null.
        this.selectedSvgLineColor = when (sketchMode) {
            SketchMode.SKETCH_SINGLE_BG,
            SketchMode.SKETCH_GLOW -> "#ffffff"
            else -> params?.color ?: "#ffffff"
        }
        // Only glow mode has a glow color, taken from params.color or a pink default. Every other
        // mode sets the glow to transparent.
        this.selectedSvgGlowColor = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> params?.color ?: "#f961b4"
            else -> "transparent"
        }
        // Gradient colors are joined with '-', so a list of a and b becomes a-b. Single-background
        // mode, missing params or missing gradient colors give none.
        this.gradientColor =
            if (sketchMode == SketchMode.SKETCH_SINGLE_BG) "none" else params?.gradientColors?.joinToString(
                separator = "-"
            ) ?: "none"
        when (sketchMode) {
            SketchMode.SKETCH_GLOW -> {
                // Example: at scale 2 with widthFactor 10, strokeWidth is 50 and glowWidth is 80,
                // which toCss writes as 25.0 and 40.0. Other modes leave glowWidth at its previous
                // value.
                this.strokeWidth = 20f + 15f * documentScale
                this.glowWidth = 4 * (widthFactor * documentScale)
            }
            SketchMode.SKETCH_GLITCH -> {
                val inputStrokeWidth = 20f + 15f * documentScale
                // Glitch mode uses a tenth of the glow-mode stroke and ignores widthFactor. At
                // scale 1 this gives 0.1 × 35 = 3.5.
                this.strokeWidth = 0.1f * inputStrokeWidth
            }
            else -> {
                // In the remaining modes the stroke grows linearly with widthFactor times the
                // scale.
                this.strokeWidth = 20f + widthFactor * documentScale
            }
        }
    }

    companion object
}
