/*
 * Fills a LinearLayout with one data-bound row per share option and forwards row taps to a single
 * listener. The order is fixed: Save first, then each installed app from ShareTargetProvider, then
 * a generic share entry last. The listener can be set before or after binding, because it is read
 * only when a row is tapped.
 */
package app.res

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.resources4.StringResourceIds

import databinding.ItemBindingBase

import net.branera.imagesharelib.share.ShareItem

class ShareSheet {

    private val shareTargetProvider = ShareTargetProvider()
    private var onItemClickListener: ((ShareItemViewState) -> Unit)? = null

    fun setOnItemClickListener(listener: ((ShareItemViewState) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Each call rebuilds the rows from scratch, so the installed-app list is checked again every
     * time.
     */
    fun bindShareItems(context: Context, shareItemContainer: LinearLayout) {
        val shareItems = mutableListOf<ShareItemViewState>()
        shareItems.add(ShareItemViewState(context.getString(StringResourceIds.collage_lib_header_save), ShareItem.SAVE, AppDrawableRes.ic_save_circle))
        shareItems.addAll(shareTargetProvider.getShareTargets(context))
        shareItems.add(ShareItemViewState(context.getString(StringResourceIds.imagesharelib_others), ShareItem.GENERAL, AppDrawableRes.ic_share_circle))

        // Clearing first keeps repeated calls from adding duplicate rows.
        shareItemContainer.removeAllViews()
        for (shareItem in shareItems) {
            // The row is inflated with no parent and no attach, then added below.
            // executePendingBindings applies the item immediately instead of on the next frame.
            val itemBinding = DataBindingUtil.inflate<ItemBindingBase>(LayoutInflater.from(context), AppLayoutRes.item_image_share, null, false).apply {
                item = shareItem
                executePendingBindings()
            }
            itemBinding.root.setOnClickListener { _ -> /* Actually handled below*/ }
            // The bound item and the current listener are both read when the row is tapped, so a
            // null listener makes the tap do nothing.
            itemBinding.root.setOnClickListener { _ ->
                onItemClickListener?.invoke(itemBinding.item!!)
            }
            shareItemContainer.addView(itemBinding.root)
        }
    }

}
