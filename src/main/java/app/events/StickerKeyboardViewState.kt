/*
 * Turns a category resource, a list of badge ids and a pro flag into the items the sticker
 * keyboard shows, and maps an adapter position back to that item's collection ids. Categories keep
 * their resource order, and users who are not pro get one ad item added. getCollectionIds rebuilds
 * the list on each call, so a position matches only while the three fields stay unchanged between
 * building the adapter and the lookup.
 */
package app.events

import app.keyboard.StickerKeyboardItem
import net.branera.billinglib.Status
import net.branera.stickerlibdata.data.StickerCategory
import app.billing.Resource

data class StickerKeyboardViewState(
    val remoteStickerCategoryResource: Resource<List<StickerCategory>>,
    var newBadgeCategories: List<String>,
    var isUserPro: Boolean
) {

    companion object {
        private const val AD_POSITION = 4
        private const val AD_IMG_URL = "https://cdn.example/stickerkeyboard/stickers/ic_ad_gif.gif"
    }

    /**
     * Only SUCCESS yields items. ERROR and LOADING both give an empty list, whatever data they
     * carry.
     */
    fun buildItems(): List<StickerKeyboardItem> = when (remoteStickerCategoryResource.status) {
        Status.SUCCESS -> {
            val list = arrayListOf<StickerKeyboardItem>()
            // A SUCCESS resource must carry non-null data, or this throws. A category is badged
            // when its id appears in newBadgeCategories.
            remoteStickerCategoryResource.data!!.forEach {
                val categoryId = it.categoryId
                list.add(StickerKeyboardItem.CategoryItem(it, categoryId in newBadgeCategories))
            }

            if (!isUserPro) {
                //  Add ad item into adapter.
                if (list.size > AD_POSITION) {
                    list.add(AD_POSITION, StickerKeyboardItem.AdItem(AD_IMG_URL))
                } else {
                    list.add(StickerKeyboardItem.AdItem(AD_IMG_URL))
                }
            }

            list
        }
        Status.ERROR -> arrayListOf()
        Status.LOADING -> arrayListOf()
    }

    fun getCollectionIds(adapterPosition: Int): ArrayList<Int> {
        // A position outside the rebuilt list throws. While the status is ERROR or LOADING the
        // list is empty, so every position throws.
        val stickerKeyboardItem = buildItems()[adapterPosition]
        return when (stickerKeyboardItem) {
            is StickerKeyboardItem.AdItem -> arrayListOf()
            is StickerKeyboardItem.CategoryItem -> {

                var collectionList: ArrayList<Int> = arrayListOf()
                when (remoteStickerCategoryResource.status) {
                    Status.SUCCESS -> {
                        // Ids come out in metadata order, and duplicates are kept.
                        stickerKeyboardItem.category.collectionMetadataList.forEach { collectionMetadata ->
                            collectionList.add(collectionMetadata.collectionId)
                        }
                    }
                    Status.ERROR -> {
                        collectionList = arrayListOf()
                    }
                    Status.LOADING -> {
                        collectionList = arrayListOf()
                    }
                }
                collectionList
            }
        }
    }

    /**
     * True when data is null as well as when it is empty, whatever the status.
     */
    fun isCategoriesEmpty(): Boolean = remoteStickerCategoryResource.data?.isEmpty() ?: true

}
