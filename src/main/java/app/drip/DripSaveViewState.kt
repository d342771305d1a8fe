/*
 * Maps a result resource to a view visibility.
 */
package app.drip

import android.view.View
import app.billing.Resource

data class DripSaveViewState(
    val resultResource: Resource<*>?
) {
    /**
     * VISIBLE only while the resource is loading; a null resource or any other state gives GONE.
     */
    fun getVisibility() =
        if (resultResource?.isLoading == true) {
            View.VISIBLE
        } else View.GONE
}
