package viewmodel

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import net.branera.dialogslib.basic.BasicActionDialogConfig

/**
 * Texts and colours of a basic action dialog for its bindings. Primary is the title, secondary the
 * description, badge the confirm button (left layout) and detail the cancel button (right layout).
 * With no config every text is null and both buttons are hidden.
 */
class AdViewModel(private val config: BasicActionDialogConfig?) {

    fun getPrimaryText(context: Context): String? = config?.let { context.getString(it.titleId) }

    fun getSecondaryText(context: Context): String? =
        config?.descriptionId?.let { context.getString(it) }

    fun getSecondaryTextVisibility(): Int =
        if (config?.descriptionId != null) View.VISIBLE else View.GONE

    fun getBadgeText(context: Context): String? =
        config?.let { context.getString(it.confirmTextId) }

    fun getBadgeTextColor(context: Context): Int =
        config?.let { ContextCompat.getColor(context, it.textColor) } ?: 0

    fun getDetailText(context: Context): String? =
        config?.cancelTextId?.let { context.getString(it) }

    /**
     * The cancel text is drawn in the confirm button's colour, so both buttons share one accent.
     */
    fun getDetailTextColor(context: Context): Int =
        config?.let { ContextCompat.getColor(context, it.confirmButtonColor) } ?: 0

    fun getLeftLayoutVisibility(): Int = if (config != null) View.VISIBLE else View.GONE

    fun getLeftLayoutGravity(): Int = Gravity.CENTER

    fun getRightLayoutVisibility(): Int =
        if (config?.cancelTextId != null) View.VISIBLE else View.GONE

    fun getRightLayoutGravity(): Int = Gravity.CENTER
}
