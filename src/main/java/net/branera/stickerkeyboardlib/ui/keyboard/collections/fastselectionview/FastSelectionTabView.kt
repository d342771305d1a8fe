/*
 * Shows a horizontal strip of equally wide tabs, one icon per FastSelectionItem, and marks the
 * current tab by alpha: 1 when selected, 0.3 otherwise. setSelectionItemList rebuilds the strip
 * from a list and selects index 0. A click maps its item back to an index in selectionItems and
 * goes through selectTab, which notifies the listener and dims the previous tab. For a click to
 * pick the right tab, selectionItems must stay in the same order as the child views.
 */
package net.branera.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat as ColorCompat
import app.resources5.ColorRes
import screen.LayoutUtils
import scroll.FastSelectionItem

internal class FastSelectionTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means no tab is selected; it is reset whenever the tabs are rebuilt.
     */
    private var selectedIndex = -1

    /**
     * Called with the new index on each real change of selection, never when the current tab is
     * tapped again.
     */
    private var selectionListener: ((idx: Int) -> Unit)? = null

    /**
     * Filled by setSelectionItemList in the same order as the tabs are added, so an item's list
     * index equals its tab's child index.
     */
    private val selectionItems = ArrayList<FastSelectionItem>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val colorBackground = ColorCompat.getColor(context, ColorRes.background_fast_selection_tab)
        setBackgroundColor(colorBackground)
    }

    private fun setDeselect(view: ViewGroup) {
        val deselectedAlpha = 0.3f
        view.alpha = deselectedAlpha
    }

    private fun setSelected(view: ViewGroup) {
        val selectedAlphe = 1f
        view.alpha = selectedAlphe
    }

    fun addTab(tabIconTab: FastSelectionItem) {
        val tabItem = RelativeLayout(context)
        // Zero width plus weight 1 splits the strip evenly; with four tabs, each gets a quarter of
        // the width.
        val lp = LayoutParams(0, LayoutParams.MATCH_PARENT)

        lp.weight = 1f
        tabItem.layoutParams = lp
        tabItem.isClickable = true

        // Resolves the theme's selectableItemBackground to a drawable resource, so the tab shows
        // the theme's press feedback.
        val typedValue = TypedValue()
        tabItem.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        tabItem.setBackgroundResource(typedValue.resourceId)

        tabItem.setOnClickListener { onItemClicked(this, tabIconTab, it) }
        val tabItemIcon = AppCompatImageView(context)

        val imageLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        tabItemIcon.layoutParams = imageLayoutParams
        tabItemIcon.setImageResource(tabIconTab.iconResId)
        // Every new tab starts dimmed; only selectTab raises one to full alpha.
        setDeselect(tabItem)
        LayoutUtils.addView(tabItem, tabItemIcon)

        addView(tabItem)
    }

    fun selectTab(idx: Int) {
        // Skipping the current index keeps the listener from firing twice for the same tab.
        if (idx == selectedIndex) return

        // An out-of-range index returns here. A negative one, such as -1 from a failed lookup,
        // also returns, because getChildAt gives null. For example, selectTab(0) on an empty strip
        // leaves selectedIndex at -1.
        if (!(childCount > idx && getChildAt(idx) is ViewGroup)) return

        setSelected(getChildAt(idx) as ViewGroup)
        // The listener runs before the old tab is dimmed and before selectedIndex changes.
        selectionListener?.invoke(idx)

        // The old index is checked again because the tab it pointed to may no longer exist.
        if (selectedIndex != -1 && childCount > selectedIndex && getChildAt(selectedIndex) is ViewGroup) {
            setDeselect(getChildAt(selectedIndex) as ViewGroup)
        }
        selectedIndex = idx
    }

    fun setOnSelectionListener(onTabSelected: ((idx: Int) -> Unit)) {
        this.selectionListener = onTabSelected
    }

    fun setSelectionItemList(selectionItemList: List<FastSelectionItem>) {
        selectionItems.clear()
        selectionItems.addAll(selectionItemList)
        // A new list replaces the old tabs, and its first tab is selected afresh.
        removeAllViews()
        // Without this reset, selectTab(0) would be skipped whenever index 0 was already selected
        // in the old list.
        selectedIndex = -1

        for (tabIconTab in selectionItems) {
            addTab(tabIconTab)
        }

        selectTab(0)
    }

    companion object {
        private fun onItemClicked(
                view: FastSelectionTabView,
                fastSelectionItem: FastSelectionItem,
                clickedView: View) {
            // indexOf returns the first equal item, so duplicate items all select the first one's
            // tab; an item not in the list gives -1, which selectTab ignores.
            val index = view.selectionItems.indexOf(fastSelectionItem)
            view.selectTab(index)
        }
    }
}
