/*
 * Picks a background loader by the state of a background item and returns that loader's
 * Observable. All five loaders are built once per router and reused on every call. The asset and
 * resource loaders both receive the router's context.
 */
package background

import android.content.Context
import background.segmentation.BackgroundItemState
import app.billing.Resource
import io.reactivex.Observable

class BackgroundLoadRouter(private val context: Context) {
    private val assetLoader = AssetBackgroundLoader(context)
    private val fileLoader = FileBackgroundLoader()
    private val placeholderLoader = PlaceholderBackgroundLoader()
    private val resourceLoader = ResourceBackgroundLoader(context)
    private val customLoader = CustomBackgroundLoader()

    fun loadBackground(backgroundLoadResult: BackgroundItemState?) : Observable<Resource<BackgroundBitmapResult>> {
        // Combined goes to the file loader, completed to asset, failed to the custom bitmap
        // loader, in-progress to placeholder and placeholder to resource. For example, a
        // CompletedItemState yields loading, then success or error, from the asset loader.
        return when (backgroundLoadResult) {
            is BackgroundItemState.CombinedItemState ->
                fileLoader.load(backgroundLoadResult)

            is BackgroundItemState.CompletedItemState ->
                assetLoader.load(backgroundLoadResult)

            is BackgroundItemState.FailedItemState ->
                customLoader.load(backgroundLoadResult)

            is BackgroundItemState.InProgressItemState ->
                placeholderLoader.load(backgroundLoadResult)

            is BackgroundItemState.PlaceholderItemState ->
                resourceLoader.load(backgroundLoadResult)

            // A null state throws right away on the calling thread instead of returning an error
            // Observable.
            null ->
                throw IllegalArgumentException("Can not handle this background result. $backgroundLoadResult")
        }
    }
}
