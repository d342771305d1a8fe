package tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a category tab row and a list of category items in step. categoryStartIndices holds, for
 * each tab in order, the list position of that category's first item. Choosing a tab scrolls the
 * list to that position; scrolling the list selects the tab of the first visible item.
 */
class CategoryTabMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val categoryStartIndices: List<Int>
) {
    // Set while a tab choice is scrolling the list, so the scroll does not re-select tabs.
    private var scrollingFromTab = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (scrollingFromTab) return
            val start = categoryStartIndices.getOrNull(tab.position) ?: return
            scrollingFromTab = true
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(start, 0)
                ?: recyclerView.scrollToPosition(start)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollingFromTab = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollingFromTab) {
                scrollingFromTab = false
                return
            }
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            val tabIndex = categoryStartIndices.indexOfLast { it <= first }
            if (tabIndex < 0 || tabIndex >= tabLayout.tabCount || tabIndex == tabLayout.selectedTabPosition) return
            scrollingFromTab = true
            tabLayout.selectTab(tabLayout.getTabAt(tabIndex))
            scrollingFromTab = false
        }
    }

    fun attach() {
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
