/*
 * Maps an optional result resource to a view visibility. It is hidden when the resource is null or
 * isLoading equals false.
 */
package app.editor

import android.view.View
import app.billing.Resource

data class PhotoEditorSaveViewState(val resultResource: Resource<*>?) {
    fun getVisibility() = when {
        resultResource == null || resultResource.isLoading == false -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * Returns true in exactly the cases where getVisibility returns GONE.
     */
    fun isResultMissing() = when {
        resultResource == null || resultResource.isLoading == false -> true
        else -> false
    }
}
