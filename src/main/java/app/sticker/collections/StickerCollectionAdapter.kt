/*
 * Feeds a RecyclerView grid of mixed rows: collection headers, fetching, downloading and
 * not-downloaded placeholders, and stickers. All rows sit in one untyped list. getItemViewType
 * maps each row's runtime class to a type code, onCreateViewHolder builds the matching holder for
 * that code, and onBindViewHolder casts the row back according to the holder's class. The listener
 * and the preview size live in the adapter, and both setters that change rows or size redraw every
 * row.
 */
package app.sticker.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download3.CollectionDownloadingItem
import app.download3.CollectionFetchingItem
import app.download3.CollectionHeader
import app.sticker.collection.CollectionNotDownloadedItem
import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.branera.stickerlibdata.data.Sticker
import ui.collection.CollectionDownloadingViewHolder
import ui.collection.CollectionFetchingViewHolder
import ui.collection.CollectionHeaderViewHolder
import ui.collection.CollectionNotDownloadedViewHolder
import ui.collection.StickerCollectionViewHolder

class StickerCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes are shared with the fragment's span lookup, which widens every code except
     * TYPE_STICKER to the full row.
     */
    companion object StickerCollectionAdapterCompanion {
        const val TYPE_HEADER = 1
        const val TYPE_STICKER = 2
        const val TYPE_FETCHING = 3
        const val TYPE_DOWNLOADING = 4
        const val TYPE_NOT_DOWNLOADED = 5
    }

    interface CollectionItemListener {
        fun onStickerSelected(sticker: Sticker)
        fun onCollectionNotDownloaded(collectionNotDownloadedItem: CollectionNotDownloadedItem)
    }

    private var listener: CollectionItemListener? = null
    /**
     * Only the five classes checked in getItemViewType may be stored here; any other row throws as
     * soon as its type is asked for.
     */
    private val items = ArrayList<Any>()
    private var imagePreviewSize = ImagePreviewSize.ORIGINAL

    fun setListener(listener: CollectionItemListener?) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    /**
     * For example, a Sticker at position 3 gives 2, and a CollectionHeader gives 1.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CollectionHeader -> TYPE_HEADER
        is CollectionFetchingItem -> TYPE_FETCHING
        is CollectionNotDownloadedItem -> TYPE_NOT_DOWNLOADED
        is CollectionDownloadingItem -> TYPE_DOWNLOADING
        is Sticker -> TYPE_STICKER
        else -> throw IllegalStateException("No type found collection list adapter")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder was built from this position's type code; a holder of
        // any other class is left unbound.
        when (holder) {
            is StickerCollectionViewHolder -> holder.bind(items[position] as Sticker, imagePreviewSize)
            is CollectionHeaderViewHolder -> holder.bind(items[position] as CollectionHeader)
            is CollectionFetchingViewHolder -> holder.bind(items[position] as CollectionFetchingItem)
            is CollectionNotDownloadedViewHolder -> holder.bind(items[position] as CollectionNotDownloadedItem)
            is CollectionDownloadingViewHolder -> holder.bind(items[position] as CollectionDownloadingItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> CollectionHeaderViewHolder.create(parent)
            TYPE_FETCHING -> CollectionFetchingViewHolder.create(parent)
            TYPE_DOWNLOADING -> CollectionDownloadingViewHolder.create(parent)
            // The holder gets the listener as it is at creation, so a later setListener call does
            // not reach holders that already exist.
            TYPE_NOT_DOWNLOADED -> CollectionNotDownloadedViewHolder.create(parent, listener)
            TYPE_STICKER -> StickerCollectionViewHolder.create(parent, listener)
            else -> throw IllegalStateException("Unknown type for collection list adapter")
        }
    }

    /**
     * Returns the adapter's own backing list, not a copy, so callers read the rows currently
     * shown.
     */
    fun getItems() = items

    /**
     * Copies the given references into the owned list, so later changes to stickerList do not
     * alter the rows; every row is then redrawn without diffing.
     */
    fun setStickers(stickerList: List<Any>) {
        items.clear()
        items.addAll(stickerList)
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows because sticker holders receive the size only when they are bound.
     */
    fun setImagePreviewSize(imagePreviewSize: ImagePreviewSize) {
        this.imagePreviewSize = imagePreviewSize
        notifyDataSetChanged()
    }
}
