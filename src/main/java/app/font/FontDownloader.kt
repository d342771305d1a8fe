package app.font

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import strategy.FontDownloadStrategy
import net.branera.fontslib.downloader.FontDownloadError
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class FontDownloader(private val context: Context) : FontDownloadStrategy {
    private val assets: AssetManager = context.assets

    override fun canHandle(item: FontItem): Boolean {
        return item.isAssetFont()
    }

    override fun download(item: FontItem): Observable<FontDownloadResponse> {
        return Observable.create<FontDownloadResponse> {
            // Nothing loads until subscription, and each subscription loads the typeface again.
            FontDownloader.loadTypeface(item, this, it)
        }
            .subscribeOn(
                io.reactivex.schedulers.Schedulers.io()
            )
    }

    companion object {
        /**
         * Lives in the companion and takes the downloader as a parameter to reach its AssetManager
         * and getAssetPath.
         */
        private fun loadTypeface(
            item: FontItem,
            fontDownloader: FontDownloader,
            emitter: ObservableEmitter<FontDownloadResponse>
        ) {
            emitter.onNext(
                FontDownloadResponse.Loading(
                    item
                )
            )

            try {
                // createFromAsset throws when the asset is missing, which is handled by the catch
                // below.
                val typeFace = Typeface.createFromAsset(fontDownloader.assets, fontDownloader.getAssetPath(item))

                if (typeFace == null) {
                    emitter.onNext(
                        FontDownloadResponse.Error(
                            item,
                            FontDownloadError(
                                -1,
                                "Loaded typeface is null. ${item.fontId}"
                            )
                        )
                    )
                    emitter.onComplete()
                } else {
                    val response = FontDownloadResponse.Success(
                        item
                    )

                    // The typeface is set on the response after it is built, before it is emitted.
                    response.setTypeface(typeFace)

                    emitter.onNext(response)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onNext(
                    FontDownloadResponse.Error(
                        item,
                        FontDownloadError(
                            -1,
                            "Can not load font from resources. ${item.fontId}"
                        )
                    )
                )
                emitter.onComplete()
            }
        }
    }

    fun getAssetPath(item: FontItem) = item.fontUri.removePrefix("assets://")

    fun FontItem.isAssetFont(): Boolean {
        return this.fontUri.startsWith("assets://")
    }
}
