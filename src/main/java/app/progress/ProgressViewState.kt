/*
 * Holds one value for each ProgressControlMode and maps each mode to its value, its maximum and
 * its slider start point. setProgress writes the value that getProgress reads back for the same
 * mode, while applySketchPreset overwrites several values at once for a SketchMode. Since the
 * class is a data class with var fields, equality and copies follow the current values.
 */
package app.progress

import net.branera.imagesketchlib.SketchMode
import net.branera.imagesketchlib.progresscontroller.ProgressControlMode
import net.branera.imagesketchlib.slider.StartPointSliderMode

data class ProgressViewState(
    var thicknessProgress: Float = 0F,
    var horizontalProgress: Float = 0F,
    var verticalProgress: Float = 0F,
    var glitchProgress: Float = 0F,
    var saturationProgress: Float = 0F,
    var opacityProgress: Float = 0F
) {

    companion object {

        /**
         * Maximums differ by mode: opacity reaches 255, which the presets use as full opacity,
         * while the centred modes stop at 50.
         */
        const val MAX_THICKNESS_PROGRESS = 100F
        const val MAX_SATURATION_PROGRESS = 100F
        const val MAX_OPACITY_PROGRESS = 255F
        const val MAX_HORIZONTAL_PROGRESS = 50F
        const val MAX_VERTICAL_PROGRESS = 50F
        const val MAX_GLITCH_PROGRESS = 50F

    }

    /**
     * Every ProgressControlMode has a branch, so adding a mode requires a matching branch here and
     * in the three mappers below.
     */
    fun getProgress(mode: ProgressControlMode) = when (mode) {
        ProgressControlMode.OPACITY -> opacityProgress
        ProgressControlMode.THICKNESS -> thicknessProgress
        ProgressControlMode.HORIZONTAL -> horizontalProgress
        ProgressControlMode.VERTICAL -> verticalProgress
        // GLITCH_HORIZONTAL reads glitchProgress and BLACK_WHITE reads saturationProgress; the
        // names do not match directly.
        ProgressControlMode.GLITCH_HORIZONTAL -> glitchProgress
        ProgressControlMode.BLACK_WHITE -> saturationProgress
    }

    fun getMaxProgress(mode: ProgressControlMode) = when (mode) {
        ProgressControlMode.OPACITY -> MAX_OPACITY_PROGRESS
        ProgressControlMode.THICKNESS -> MAX_THICKNESS_PROGRESS
        ProgressControlMode.HORIZONTAL -> MAX_HORIZONTAL_PROGRESS
        ProgressControlMode.VERTICAL -> MAX_VERTICAL_PROGRESS
        ProgressControlMode.GLITCH_HORIZONTAL -> MAX_GLITCH_PROGRESS
        ProgressControlMode.BLACK_WHITE -> MAX_SATURATION_PROGRESS
    }

    /**
     * The modes that start from CENTER are the same modes whose presets can be negative, such as
     * -15 for HORIZONTAL.
     */
    fun getStartPointMode(mode: ProgressControlMode) = when (mode) {
        ProgressControlMode.OPACITY -> StartPointSliderMode.DEFAULT
        ProgressControlMode.THICKNESS -> StartPointSliderMode.DEFAULT
        ProgressControlMode.HORIZONTAL -> StartPointSliderMode.CENTER
        ProgressControlMode.VERTICAL -> StartPointSliderMode.CENTER
        ProgressControlMode.GLITCH_HORIZONTAL -> StartPointSliderMode.CENTER
        ProgressControlMode.BLACK_WHITE -> StartPointSliderMode.DEFAULT
    }

    fun getHorizontalProgressValue() = horizontalProgress

    /**
     * Stores the value as given, with no clamping to getMaxProgress, so range checks belong to the
     * caller.
     */
    fun setProgress(progress: Float, mode: ProgressControlMode) {
        when (mode) {
            ProgressControlMode.OPACITY -> this.opacityProgress = progress
            ProgressControlMode.THICKNESS -> this.thicknessProgress = progress
            ProgressControlMode.HORIZONTAL -> this.horizontalProgress = progress
            ProgressControlMode.VERTICAL -> this.verticalProgress = progress
            ProgressControlMode.GLITCH_HORIZONTAL -> this.glitchProgress = progress
            ProgressControlMode.BLACK_WHITE -> this.saturationProgress = progress
        }
    }

    /**
     * Sets thickness, offsets, saturation and opacity for the listed sketch modes; for example,
     * SKETCH_GLOW gives thickness 40 and horizontal -15.
     */
    fun applySketchPreset(mode: SketchMode) {
        when (mode) {
            SketchMode.SKETCH_SINGLE -> {
                thicknessProgress = 15f
                horizontalProgress = -15f
                verticalProgress = 0f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            SketchMode.SKETCH_BG -> {
                thicknessProgress = 15f
                horizontalProgress = 0f
                verticalProgress = 0f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            // SKETCH_GLITCH is the only preset that sets glitchProgress, so the other presets keep
            // whatever glitch value was there before.
            SketchMode.SKETCH_GLITCH -> {
                thicknessProgress = 15f
                horizontalProgress = -15f
                verticalProgress = 0f
                glitchProgress = -25f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            SketchMode.SKETCH_SINGLE_BG -> {
                thicknessProgress = 15f
                horizontalProgress = 0f
                verticalProgress = 0f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            SketchMode.SKETCH_DOUBLE -> {
                thicknessProgress = 15f
                horizontalProgress = -20f
                verticalProgress = 0f

                saturationProgress = 0f
                opacityProgress = 255f
            }
            SketchMode.SKETCH_FLIP -> {
                thicknessProgress = 15f
                horizontalProgress = -15f
                verticalProgress = 0f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            SketchMode.SKETCH_GLOW -> {
                thicknessProgress = 40f
                horizontalProgress = -15f
                verticalProgress = 0f
                saturationProgress = 0f
                opacityProgress = 255f
            }
            else -> Unit
        }
    }

}
