/*
 * Feeds a ViewPager with one market fragment per tab item, with titles from string resources.
 * setMarketTabItems swaps in the whole list and notifies the pager. Only the current page's
 * fragment is resumed.
 */
package app.market2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import fonts.FontsMarketFragment
import net.branera.marketlibrary.ui.MarketTabItem
import sticker.market.StickersFragment

class MarketPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Starts empty, so the pager shows no pages until setMarketTabItems is called.
     */
    private var marketTabItems: List<MarketTabItem> = mutableListOf()

    override fun getCount(): Int {
        return marketTabItems.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Always returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so a new tab list rebuilds all fragments.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(marketTabItems[position].title)
    }

    /**
     * The fragment type is chosen by the tab item's subtype at that position. A new fresh instance
     * is created whenever the pager asks for a page.
     */
    override fun getItem(position: Int): Fragment {
        val market = marketTabItems[position]
        return when (market) {
            is MarketTabItem.FontMarketTabItem -> {
                FontsMarketFragment.newInstance()
            }
            is MarketTabItem.StickerMarketTabItem -> {
                StickersFragment.newInstance()
            }
        }
    }

    fun setMarketTabItems(marketTabItemList: List<MarketTabItem>) {
        marketTabItems = marketTabItemList
        notifyDataSetChanged()
    }
}
