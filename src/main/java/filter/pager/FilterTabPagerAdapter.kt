package filter.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import net.branera.imagefilterlib.FilterTab
import net.branera.imagefilterlib.R

internal class FilterTabPagerAdapter(
    private val context: Context,
    private val filterTabs: List<FilterTab>
) : PagerAdapter() {

    /**
     * Page objects are the views themselves, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, otherObject: Any) = view == otherObject

    override fun getPageTitle(position: Int) = context.getString(filterTabs[position].titleRes)

    // Pages are already part of the layout, so they are looked up instead of inflated.
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        return collection.findViewById<View>(getViewIdForTab(filterTabs[position]))
    }

    // Pages stay in the layout, nothing to remove.
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun getCount() = filterTabs.size

    /**
     * The layout passed in must contain a view for every tab. This when has no else branch, so a
     * new FilterTab value will not compile until it is mapped.
     */
    private fun getViewIdForTab(filterTab: FilterTab) = when (filterTab) {
        FilterTab.OVERLAY -> R.id.overlayListView
        FilterTab.FILTER -> R.id.filterListView
        FilterTab.GLITCH -> R.id.glitchListView
        FilterTab.ADJUST -> R.id.adjustListView
    }
}
