package sketchview

import android.graphics.Color
import app.progress.ProgressViewState
import app.sketch3.SketchSvgCss
import app.sketchmodel.ColorItemModel
import app.sketchmodel.SketchModeParams
import com.caverock.androidsvg.RenderOptions
import sketch.SketchResult
import net.branera.imagesketchlib.SketchMode
import net.branera.imagesketchlib.colorview.SketchColorType

/**
 * One snapshot of the sketch screen: the sketch download result, the mode, the selected colour
 * and the slider values. Colours SketchView should not apply are [UNSET].
 */
data class SketchViewState(
    val sketchResult: SketchResult,
    val selectedSketchMode: SketchMode,
    val selectedSketchModeColorItem: ColorItemModel?,
    val progressViewState: ProgressViewState,
    val showAds: Boolean
) {

    val sketchMode: SketchMode
        get() = selectedSketchMode

    /**
     * Two-colour entries tint the sketch twice, once per colour; other entries colour the lines
     * through the SVG's CSS.
     */
    val firstColor: Int
        get() = if (isDualColor()) selectedSketchModeColorItem!!.firstColorValue else UNSET

    val secondColor: Int
        get() = if (isDualColor()) selectedSketchModeColorItem!!.secondColorValue else UNSET

    /**
     * Only the background mode paints a colour behind the sketch, black until one is picked.
     */
    val backgroundColor: Int
        get() = if (selectedSketchMode == SketchMode.SKETCH_BG) {
            selectedSketchModeColorItem?.firstColorValue ?: Color.BLACK
        } else {
            UNSET
        }

    /**
     * A drawable sketch is rendered off the main thread first, and that render redraws the view.
     */
    val isDeferredDraw: Boolean
        get() = sketchResult is SketchResult.Success && selectedSketchMode != SketchMode.SKETCH_NONE

    /**
     * The CSS that colours and sizes the SVG's lines for this mode, colour and thickness.
     */
    val renderOptions: RenderOptions
        get() {
            val scale = (sketchResult as? SketchResult.Success)?.scale ?: 1f
            val css = SketchSvgCss().apply {
                update(
                    selectedSketchMode,
                    sketchModeParams(),
                    progressViewState.thicknessProgress,
                    scale
                )
            }
            return RenderOptions.create().css(css.toCss())
        }

    /**
     * In the background mode the first colour fills the background and the second draws the
     * lines; elsewhere two colours tint the sketch.
     */
    private fun isDualColor() = selectedSketchMode != SketchMode.SKETCH_BG &&
        selectedSketchModeColorItem?.colorModel?.colorType == SketchColorType.COLOR_DOUBLE

    private fun sketchModeParams(): SketchModeParams? =
        if (selectedSketchMode == SketchMode.SKETCH_BG) {
            SketchModeParams(selectedSketchModeColorItem?.colorModel?.secondColor ?: "#ffffff")
        } else {
            selectedSketchModeColorItem?.toSketchModeParams()
        }

    companion object {
        const val UNSET = -99999
    }
}
