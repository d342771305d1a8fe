/*
 * Derives view visibilities from the selected mirror preview. Views for supported and unsupported
 * previews toggle in opposite ways, and getContextVisibility hides views whenever the promo should
 * be shown.
 */
package mirror

import android.content.Context
import android.view.View
import mirror.preview.MirrorPreviewItemViewState
import app.resources4.PromoUtils

data class MirrorFragmentViewState(
        val selectedMirror: MirrorPreviewItemViewState) {

    val visibilityIfNotSupported: Int
        get() = if (selectedMirror.getMirrorPreview().isSupported()) View.GONE else View.VISIBLE

    val visibilityIfSupported: Int
        get() = if (selectedMirror.getMirrorPreview().isSupported()) View.VISIBLE else View.GONE

    fun getContextVisibility(context: Context): Int {
        return if (PromoUtils.shouldShowPromo(context)) View.GONE else View.VISIBLE
    }
}
