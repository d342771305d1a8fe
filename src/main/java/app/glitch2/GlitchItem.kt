package app.glitch2

import android.view.View

/**
 * The "none" entry at the head of the glitch list; selecting it removes the glitch.
 */
class GlitchItem(isSelected: Boolean) : BaseItemViewState(isSelected) {

    // Choosing no glitch is always free.
    override fun isPremium(): Boolean = false

    fun getSelectedVisibility(): Int =
        if (isSelected) View.VISIBLE else View.GONE
}
