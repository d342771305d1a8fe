/*
 * Wraps a MirrorPreview with selection and colour state and turns it into view-ready values for a
 * data-bound preview cell: visibilities, icon, label, background and icon colour. Colours are
 * stored as resource ids and resolved against the given Context on each call. The setters change
 * the instance in place, so a bound view updates only when it is rebound. As a data class, its
 * mutable fields take part in equals and hashCode.
 */
package mirror.preview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import model.MirrorPreview
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListType
import resources.ColorIds
import resources.DimenIds

data class MirrorPreviewItemViewState(
    private val mirrorPreview: MirrorPreview,
    private var isSelected: Boolean,
    var mirrorType: MirrorListType,
    private var accentColorRes: Int,
    private var iconFilterColorRes: Int
) {

    fun getMirrorPreview() = mirrorPreview

    /**
     * Example: TWO_D with hasPreview false is VISIBLE here while the 3D and preview views are
     * GONE; whenever hasPreview is true, only the preview view shows.
     */
    fun getTwoDVisibility() = if (mirrorType == MirrorListType.TWO_D && !mirrorPreview.hasPreview) {
        View.VISIBLE
    } else {
        View.GONE
    }

    fun getThreeDVisibility() = if (mirrorType == MirrorListType.THREE_D && !mirrorPreview.hasPreview) {
        View.VISIBLE
    } else {
        View.GONE
    }

    fun getPreviewVisibility() = if (mirrorPreview.hasPreview) {
        View.VISIBLE
    } else {
        View.GONE
    }

    fun getSelectedVisibility() = if (isSelected) {
        View.VISIBLE
    } else {
        View.GONE
    }

    fun getIconRes() = mirrorPreview.iconRes

    /**
     * A null drawable is passed through untinted; otherwise the SRC_ATOP filter recolours only the
     * icon's opaque pixels with iconFilterColorRes.
     */
    fun getIconDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, mirrorPreview.iconRes)?.apply {
            setColorFilter(ContextCompat.getColor(context, iconFilterColorRes), PorterDuff.Mode.SRC_ATOP)
        }
    }


    fun getLabel(context: Context): String {
        return context.getString(mirrorPreview.labelRes)
    }

    /**
     * Builds a new rounded rectangle on each call, outlined in the accent colour whether or not
     * the item is selected, with no fill set.
     */
    fun createBackground(context: Context): Drawable {
        val radius = context.resources.getDimensionPixelSize(DimenIds.radiusMirrorItem)

        val stroke = context.resources.getDimensionPixelSize(DimenIds.strokeMirrorItem)

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
            setStroke(stroke, ContextCompat.getColor(context, accentColorRes))

        }
    }

    /**
     * Selected items use the accent colour; all others use whiteAlpha.
     */
    fun getIconColor(context: Context): Int {
        return if (isSelected) {
            ContextCompat.getColor(context, accentColorRes)
        } else {
            ContextCompat.getColor(context, ColorIds.whiteAlpha)
        }
    }

    fun isSelected() = isSelected

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    fun setIconFilterColorRes(iconFilterColorRes: Int) {
        this.iconFilterColorRes = iconFilterColorRes
    }

    fun setAccentColorRes(accentColorRes: Int) {
        this.accentColorRes = accentColorRes
    }
}
