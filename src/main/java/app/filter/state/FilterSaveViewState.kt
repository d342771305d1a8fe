/*
 * Maps an optional Resource of any type to a View visibility.
 */
package app.filter.state

import android.view.View
import app.billing.Resource

data class FilterSaveViewState(
        private val resultResource: Resource<*>?
) {

    /**
     * The result is VISIBLE only while the resource reports loading; a null resource or any other
     * state gives GONE.
     */
    fun resolveVisibility() = if (resultResource?.isLoading == true) View.VISIBLE else View.GONE

}
