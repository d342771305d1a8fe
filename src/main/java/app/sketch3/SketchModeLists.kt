package app.sketch3

import app.sketchmodel.ColorItemModel
import app.sketchmodel.SketchColorModel
import app.sketchmodel.SketchItemViewState
import net.branera.imagesketchlib.colorview.SketchColorType

/**
 * The colour entries offered for each sketch mode. Every call builds new entries, since entries
 * carry their own selection state.
 */
object SketchModeLists {

    private fun single(color: String) =
        ColorItemModel(SketchColorModel(SketchColorType.COLOR_SINGLE, color))

    private fun double(first: String, second: String) =
        ColorItemModel(SketchColorModel(SketchColorType.COLOR_DOUBLE, first, second))

    private fun gradient(vararg colors: String) =
        ColorItemModel(SketchColorModel(SketchColorType.COLOR_SINGLE_GRADIENT, colors.first(), gradient = colors.toList()))

    /**
     * Line colours: solid, two-tone and gradient lines.
     */
    fun getDefaultItems(): List<SketchItemViewState> = listOf(
        single("#ffffff"),
        single("#000000"),
        single("#f44336"),
        single("#ffeb3b"),
        single("#4caf50"),
        single("#2196f3"),
        single("#9c27b0"),
        double("#00e5ff", "#ff1744"),
        double("#ffea00", "#d500f9"),
        gradient("#ff5f6d", "#ffc371"),
        gradient("#2193b0", "#6dd5ed"),
        gradient("#cc2b5e", "#753a88")
    )

    /**
     * Background colour (top half) with the line colour (bottom half).
     */
    fun getBackgroundItems(): List<SketchItemViewState> = listOf(
        double("#000000", "#ffffff"),
        double("#ffffff", "#000000"),
        double("#1a237e", "#ffffff"),
        double("#b71c1c", "#ffffff"),
        double("#fce4ec", "#880e4f"),
        double("#fff8e1", "#3e2723"),
        double("#004d40", "#a7ffeb"),
        ColorItemModel(SketchColorModel(SketchColorType.COLOR_ONLY_TOP_GRADIENT, "#000000", gradient = listOf("#ff5f6d", "#ffc371")))
    )

    /**
     * Glitch tints: two colours offset against each other.
     */
    fun getGlitchItems(): List<SketchItemViewState> = listOf(
        double("#00ffff", "#ff0000"),
        double("#00ff00", "#ff00ff"),
        double("#0000ff", "#ffff00"),
        double("#ffffff", "#ff1744"),
        double("#76ff03", "#651fff")
    )

    /**
     * Glow colours around white lines.
     */
    fun getGlowItems(): List<SketchItemViewState> = listOf(
        single("#f961b4"),
        single("#00e5ff"),
        single("#76ff03"),
        single("#ffea00"),
        single("#ff3d00"),
        single("#d500f9"),
        single("#ffffff")
    )
}
