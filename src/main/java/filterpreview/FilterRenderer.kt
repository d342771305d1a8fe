package filterpreview

import android.graphics.Bitmap
import app.filtered.FilteredBitmapData
import io.reactivex.Single
import net.branera.filterdatalib.japper.model.BaseFilterModel

/**
 * One way of making a filter's list preview: canHandle tells whether this source serves the
 * model, createPreview emits the preview's saved uri under the model's filter id.
 */
interface FilterRenderer {

    fun canHandle(baseFilterModel: BaseFilterModel): Boolean

    fun createPreview(bitmap: Bitmap?, baseFilterModel: BaseFilterModel): Single<FilteredBitmapData>
}
