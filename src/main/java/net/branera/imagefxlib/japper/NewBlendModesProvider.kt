package net.branera.imagefxlib.japper

import android.graphics.BlendMode
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The platform blend modes (API 29) that [FXBlendMode] has no Porter-Duff counterpart for.
 */
object NewBlendModesProvider {

    @RequiresApi(Build.VERSION_CODES.Q)
    fun getNewBlendModes(): List<BlendMode> = listOf(
        BlendMode.SOFT_LIGHT,
        BlendMode.HARD_LIGHT,
        BlendMode.COLOR_DODGE,
        BlendMode.COLOR_BURN,
        BlendMode.DIFFERENCE,
        BlendMode.EXCLUSION,
        BlendMode.HUE,
        BlendMode.SATURATION,
        BlendMode.COLOR,
        BlendMode.LUMINOSITY
    )
}
