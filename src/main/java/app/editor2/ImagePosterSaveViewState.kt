/*
 * Reports ready only when a save resource exists and has succeeded.
 */
package app.editor2

import app.billing.Resource

data class ImagePosterSaveViewState(
    private val saveResource: Resource<*>?
) {
    val isReady get() = saveResource != null && saveResource.isSuccess

}
