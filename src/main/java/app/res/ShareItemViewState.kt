/*
 * An immutable row model for one share-sheet entry: a label, a share action and an icon resource.
 */
package app.res

import net.branera.imagesharelib.share.ShareItem

data class ShareItemViewState(
        val shareItemAppName: String,
        val shareItem: ShareItem,
        val shareItemIconDrawable: Int) {

    override fun toString(): String {
        return "ShareItemViewState(shareItemAppName=$shareItemAppName, shareItem=$shareItem, shareItemIconDrawable=$shareItemIconDrawable)"
    }

}
