package net.branera.imagemirrorlib.data

import resources.DrawableIds

/**
 * Every mirror pattern the editor offers. A pattern lays [mirrorCount] mirrors side by side along
 * [mirrorsAlong]; each mirror is split into [tileCount] tiles across the other axis. Neighbouring
 * mirrors and neighbouring tiles alternate between the straight and the flipped photo, starting
 * flipped when [startFlipped] is set. 3D patterns draw [overlayDrawable] above the tiles.
 */
enum class MirrorOrientation(
    val mirrorsAlong: Orientation,
    val mirrorCount: Int,
    val tileCount: Int,
    val startFlipped: Boolean = false,
    val overlayDrawable: Int? = null
) {
    NONE(Orientation.HORIZONTAL, 0, 0),

    TWO_D_1(Orientation.HORIZONTAL, 2, 1),
    TWO_D_2(Orientation.HORIZONTAL, 2, 1, true),
    TWO_D_3(Orientation.VERTICAL, 2, 1),
    TWO_D_4(Orientation.VERTICAL, 2, 1, true),
    TWO_D_5(Orientation.HORIZONTAL, 2, 2),
    TWO_D_6(Orientation.HORIZONTAL, 2, 2, true),
    TWO_D_7(Orientation.HORIZONTAL, 3, 1),
    TWO_D_8(Orientation.HORIZONTAL, 3, 1, true),
    TWO_D_9(Orientation.VERTICAL, 3, 1),
    TWO_D_10(Orientation.VERTICAL, 3, 1, true),
    TWO_D_11(Orientation.HORIZONTAL, 4, 1),
    TWO_D_12(Orientation.VERTICAL, 4, 1),
    TWO_D_13(Orientation.HORIZONTAL, 3, 3),
    TWO_D_14(Orientation.HORIZONTAL, 3, 3, true),
    TWO_D_15(Orientation.HORIZONTAL, 2, 3),
    TWO_D_16(Orientation.VERTICAL, 2, 3),
    TWO_D_17(Orientation.HORIZONTAL, 4, 2),
    TWO_D_18(Orientation.VERTICAL, 4, 2),
    TWO_D_19(Orientation.HORIZONTAL, 4, 4),
    TWO_D_20(Orientation.HORIZONTAL, 4, 4, true),

    THREE_D_1(Orientation.HORIZONTAL, 2, 1, false, DrawableIds.mirror_3d_1),
    THREE_D_3(Orientation.HORIZONTAL, 2, 1, true, DrawableIds.mirror_3d_3),
    THREE_D_4(Orientation.VERTICAL, 2, 1, false, DrawableIds.mirror_3d_4),
    THREE_D_6(Orientation.VERTICAL, 2, 1, true, DrawableIds.mirror_3d_6),
    THREE_D_7(Orientation.HORIZONTAL, 2, 1, false, DrawableIds.mirror_3d_7),
    THREE_D_8(Orientation.HORIZONTAL, 2, 1, true, DrawableIds.mirror_3d_8),
    THREE_D_9(Orientation.HORIZONTAL, 3, 1, false, DrawableIds.mirror_3d_9),
    THREE_D_10(Orientation.VERTICAL, 2, 1, false, DrawableIds.mirror_3d_10),
    THREE_D_11(Orientation.VERTICAL, 2, 1, true, DrawableIds.mirror_3d_11),
    THREE_D_13(Orientation.HORIZONTAL, 2, 1, false, DrawableIds.mirror_3d_13),
    THREE_D_14(Orientation.HORIZONTAL, 2, 1, true, DrawableIds.mirror_3d_14),
    THREE_D_15(Orientation.HORIZONTAL, 2, 2, false, DrawableIds.mirror_3d_15),
    THREE_D_16(Orientation.HORIZONTAL, 2, 2, true, DrawableIds.mirror_3d_16);

    /**
     * The id of the list entry that applies this pattern: the pattern number for 2D ones, 100 plus
     * the number for 3D ones, and 0 for none.
     */
    val id: Int
        get() = when {
            this == NONE -> 0
            name.startsWith("THREE_D_") -> 100 + name.removePrefix("THREE_D_").toInt()
            else -> name.removePrefix("TWO_D_").toInt()
        }
}
