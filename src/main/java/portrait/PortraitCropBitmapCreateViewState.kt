/*
 * Turns a result resource into a visibility: VISIBLE only for a non-null resource that reports
 * success, otherwise GONE.
 */
package portrait

import android.view.View
import app.billing.Resource

data class PortraitCropBitmapCreateViewState (

        private val resultResource: Resource<*>?
) {

    fun getVisibility(): Int {
        val visible = resultResource != null && resultResource.isSuccess
        return if (visible) View.VISIBLE else View.GONE
    }
}
