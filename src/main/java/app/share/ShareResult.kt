/*
 * Outcome of one share attempt, built through the three factories below.
 */
package app.share

import net.branera.imagesharelib.share.ShareItem
import net.branera.imagesharelib.share.ShareStatus

data class ShareResult(
    private val shareStatus: ShareStatus,
    private val shareItem: ShareItem,
    private val errorMessage: String,
) {

    fun getErrorMessage(): String = errorMessage

    fun getShareStatus(): ShareStatus = shareStatus

    companion object {
        internal fun failed(shareItem: ShareItem, errorMessage: String): ShareResult =
            ShareResult(ShareStatus.ERROR, shareItem, errorMessage)

        /**
         * A missing app gets the fixed message "No app found", while success carries an empty
         * message.
         */
        internal fun notInstalled(shareItem: ShareItem): ShareResult =
            ShareResult(ShareStatus.NO_APP_FOUND, shareItem, "No app found")

        internal fun success(shareItem: ShareItem): ShareResult =
            ShareResult(ShareStatus.SHARED, shareItem, "")
    }
}
