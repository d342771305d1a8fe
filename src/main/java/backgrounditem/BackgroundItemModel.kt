package backgrounditem

import android.content.Context
import android.view.View
import background.BackgroundModel

/**
 * One entry of the fit background list. The key names the kind of background and stays the same
 * when the model changes, so selection follows the entry while its model is edited in a detail
 * panel.
 */
class BackgroundItemModel(
    val key: String,
    var model: BackgroundModel,
    val iconResource: Int,
    val label: String,
    val hasDivider: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * A copy of this entry holding another model; key, icon, label and selection are kept.
     */
    fun withModel(model: BackgroundModel): BackgroundItemModel =
        BackgroundItemModel(key, model, iconResource, label, hasDivider, isSelected)

    fun getLabelText(context: Context): String = label

    /** The label is dimmed while the entry is not selected. */
    val labelAlpha: Float
        get() = if (isSelected) 1f else 0.5f

    val overlayVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    /** A divider closes off an entry that stands apart from the ones after it. */
    val dividerVisibility: Int
        get() = if (hasDivider) View.VISIBLE else View.GONE

    val containerVisibility: Int
        get() = View.VISIBLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundItemModel) return false
        return key == other.key && model == other.model && isSelected == other.isSelected
    }

    override fun hashCode(): Int = (key.hashCode() * 31 + model.hashCode()) * 31 + isSelected.hashCode()
}
