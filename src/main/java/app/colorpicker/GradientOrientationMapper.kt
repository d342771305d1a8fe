package app.colorpicker

import android.graphics.drawable.GradientDrawable

internal object GradientOrientationMapper {

    /**
     * Maps a gradient angle in degrees to a drawable orientation the way a gradient's android:angle
     * does: 0 runs left to right and the angle turns counter-clockwise in 45 degree steps. Other
     * angles snap to the nearest step; negative and larger angles wrap around.
     */
    fun toOrientation(angle: Int): GradientDrawable.Orientation {
        val step = Math.floorMod(Math.round(angle / 45f), 8)
        return when (step) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            1 -> GradientDrawable.Orientation.BL_TR
            2 -> GradientDrawable.Orientation.BOTTOM_TOP
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.RIGHT_LEFT
            5 -> GradientDrawable.Orientation.TR_BL
            6 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.TL_BR
        }
    }
}
