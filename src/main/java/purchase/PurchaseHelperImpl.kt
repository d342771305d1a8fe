package purchase

import app.resources4.PromoUtils
import app.resources5.StickerLauncher

/**
 * Premium collections are unlocked by the pro state the billing check stored, so every id gets
 * the same answer.
 */
class PurchaseHelperImpl : PurchaseHelper {
    override fun isDownloaded(id: Int): Boolean = PromoUtils.isProUser(StickerLauncher.application)
}
