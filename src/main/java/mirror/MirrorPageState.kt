package mirror

import android.content.Context
import androidx.core.content.ContextCompat
import net.branera.imagemirrorlib.ui.MirrorConfigData

/**
 * The page state bound to the mirror screen: the list colours of the current config.
 */
data class MirrorPageState(val mirrorConfigData: MirrorConfigData) {

    val accentColorRes: Int
        get() = mirrorConfigData.accentColorRes

    val iconFilterColorRes: Int
        get() = mirrorConfigData.iconFilterColorRes

    fun getTabIndicatorColor(context: Context): Int =
        ContextCompat.getColor(context, mirrorConfigData.accentColorRes)
}
