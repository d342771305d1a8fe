/*
 * Feeds the sticker keyboard's view pager with one page per StickerKeyboardItem. Ad items become a
 * NativeAdFragment and category items become a StickerCollectionFragment built from the category's
 * id, collections, display type and span count. setTabs replaces the whole list and notifies the
 * pager.
 */
package app.events

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.keyboard.StickerKeyboardItem
import app.nativead.NativeAdFragment
import app.sticker.collections.StickerCollectionFragment
import net.branera.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory
import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity

/**
 * The items are copied into this adapter's own list, so later changes to the caller's list do not
 * affect the pages.
 */
class StickerTabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private val tabs = mutableListOf<StickerKeyboardItem>()

    override fun getCount(): Int = tabs.size

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page after
     * notifyDataSetChanged, so pages always match the new tab list.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int): Fragment {
        val tabItem = tabs[position]
        when(tabItem) {
            is StickerKeyboardItem.AdItem -> {
                return NativeAdFragment()
            }
            is StickerKeyboardItem.CategoryItem -> {
                val category = tabItem.category
                val arguments = when(category) {
                    is StickerCategoryEntity -> CollectionFragmentArguments(category.categoryId, category.collectionMetadataList, category.displayType, category.spanCount)
                    is AssetStickerCategory -> CollectionFragmentArguments(category.categoryId, category.collectionMetadataList, category.displayType, category.spanCount)
                    else -> throw IllegalStateException("No category type matched")
                }
                return StickerCollectionFragment.newInstance(arguments)
            }
        }
    }

    fun setTabs(keyboardCategoryTabList: List<StickerKeyboardItem>) {
        tabs.clear()
        tabs.addAll(keyboardCategoryTabList)
        notifyDataSetChanged()
    }
}
