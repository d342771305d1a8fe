package tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a category tab bar and a horizontal item list in step. [categoryStartIndexes] holds, for
 * each tab in order, the list position of that category's first item (e.g. [0, 5, 12] for three
 * categories of 5, 7 and n items). Picking a tab scrolls the list to its first item; scrolling the
 * list selects the tab of the first visible item, without scrolling back.
 */
class CategoryTabMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    categoryStartIndexes: List<*>
) {

    private val startIndexes: List<Int> = categoryStartIndexes.mapNotNull { (it as? Number)?.toInt() }

    /** True while the mediator itself selects a tab, so that selection does not scroll the list. */
    private var selectingFromScroll = false
    private var attached = false

    private val tabListener = object : SimpleTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (selectingFromScroll || tab == null) return
            val start = startIndexes.getOrNull(tab.position) ?: return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(start, 0)
            } else {
                recyclerView.scrollToPosition(start)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            selectTabFor(first)
        }
    }

    fun attach() {
        if (attached) return
        attached = true
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        if (!attached) return
        attached = false
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    /** Selects the last category that starts at or before [position]. */
    private fun selectTabFor(position: Int) {
        val index = startIndexes.indexOfLast { it <= position }
        if (index < 0 || index >= tabLayout.tabCount || index == tabLayout.selectedTabPosition) return
        selectingFromScroll = true
        tabLayout.getTabAt(index)?.select()
        selectingFromScroll = false
    }
}
