package viewmodel

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import net.branera.dialogslib.basic.BasicActionDialogConfig

/**
 * Texts and colours of the basic action dialog, read by NativeAdLoaderBinding. Primary is the
 * title; badge is the confirm button (left), detail the cancel button (right). There is no
 * secondary text. A missing config or a 0 id gives no text and hides that button.
 */
class AdViewModel(private val config: BasicActionDialogConfig?) {

    private fun text(context: Context, id: Int?): String? =
        id?.takeIf { it != 0 }?.let { context.getString(it) }

    private fun color(context: Context, id: Int?): Int =
        id?.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, android.R.color.white)

    fun getPrimaryText(context: Context): String? = text(context, config?.titleTextId)

    fun getSecondaryText(context: Context): String? = null

    fun getSecondaryTextVisibility(): Int = View.GONE

    fun getBadgeText(context: Context): String? = text(context, config?.confirmTextId)

    fun getBadgeTextColor(context: Context): Int = color(context, config?.textColor)

    fun getDetailText(context: Context): String? = text(context, config?.cancelTextId)

    // The cancel text takes the confirm button's colour as its accent.
    fun getDetailTextColor(context: Context): Int = color(context, config?.confirmButtonColor)

    fun getLeftLayoutVisibility(): Int =
        if ((config?.confirmTextId ?: 0) != 0) View.VISIBLE else View.GONE

    fun getRightLayoutVisibility(): Int =
        if ((config?.cancelTextId ?: 0) != 0) View.VISIBLE else View.GONE

    fun getLeftLayoutGravity(): Int = Gravity.CENTER

    fun getRightLayoutGravity(): Int = Gravity.CENTER
}
