package app.color

import android.graphics.drawable.GradientDrawable

/**
 * Maps a gradient angle in degrees to the nearest of the eight GradientDrawable directions, the
 * way a gradient's android:angle reads: 0 runs left to right, 90 bottom to top, 180 right to left,
 * 270 top to bottom. Angles outside 0..359 wrap, so -90 is 270 and 405 is 45.
 */
object AngleMapper {
    private val directions = arrayOf(
        GradientDrawable.Orientation.LEFT_RIGHT,
        GradientDrawable.Orientation.BL_TR,
        GradientDrawable.Orientation.BOTTOM_TOP,
        GradientDrawable.Orientation.BR_TL,
        GradientDrawable.Orientation.RIGHT_LEFT,
        GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.TOP_BOTTOM,
        GradientDrawable.Orientation.TL_BR
    )

    fun toDirection(angle: Int): GradientDrawable.Orientation {
        val normalized = ((angle % 360) + 360) % 360
        // Rounds to the nearest multiple of 45, e.g. 30 becomes 45 and 20 becomes 0.
        val index = ((normalized + 22) / 45) % directions.size
        return directions[index]
    }
}
