package net.branera.imagefxlib.japper

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * The Porter-Duff modes an fx overlay can be drawn with. The names are the tab labels of the
 * selection view and the values of an item's "blendMode" field.
 */
enum class FXBlendMode(val mode: PorterDuff.Mode) {
    SCREEN(PorterDuff.Mode.SCREEN),
    ADD(PorterDuff.Mode.ADD),
    MULTIPLY(PorterDuff.Mode.MULTIPLY),
    OVERLAY(PorterDuff.Mode.OVERLAY),
    LIGHTEN(PorterDuff.Mode.LIGHTEN),
    DARKEN(PorterDuff.Mode.DARKEN);

    val porterDuff: PorterDuffXfermode
        get() = PorterDuffXfermode(mode)

    /**
     * Hardware layers before API 28 do not draw OVERLAY, LIGHTEN and DARKEN, so those need a
     * software layer there.
     */
    fun isSoftwareLayerTypeNeeded(): Boolean =
        this == OVERLAY || this == LIGHTEN || this == DARKEN
}
