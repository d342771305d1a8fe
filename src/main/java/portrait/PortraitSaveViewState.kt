/*
 * Derives two opposite visibilities from one result resource, so the save control and the
 * placeholder never show together.
 */
package portrait

import android.view.View
import app.billing.Resource

data class PortraitSaveViewState(
        private val resultResource: Resource<*>?
) {

    fun getSaveVisibility(): Int {
        val visibile = resultResource != null && resultResource.isSuccess
        return if (visibile) View.VISIBLE else View.GONE
    }
    /**
     * Uses INVISIBLE rather than GONE on success, so the placeholder keeps its layout space; a
     * null or failed resource leaves it VISIBLE.
     */
    fun getPlaceholderVisibility(): Int {
        val placeholderVisibility = resultResource != null && resultResource.isSuccess
        return if (placeholderVisibility) View.INVISIBLE else View.VISIBLE
    }
}
