/*
 * Derives save-button state from a result resource: a null or unsuccessful resource gives GONE and
 * not ready.
 */
package app.editor.res

import android.view.View
import app.billing.Resource

data class SegmentationSaveViewState(val resultResource: Resource<SegmentationFragmentResultData>?) {
    val visibility: Int
        get() = if (resultResource?.isSuccess == true) View.VISIBLE else View.GONE
    val isResultReady: Boolean
        get() = resultResource?.isSuccess == true
}
