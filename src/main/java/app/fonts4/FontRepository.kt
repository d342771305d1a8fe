/*
 * Builds the font list and single-font detail streams as DataResource values, loading each font's
 * typeface through FontLoader. fetchFontList merges the loader's fonts with the observed
 * preferences via FontsMerger. For each merged result it loads every typeface and folds the
 * outcomes into one loading, error or success resource. fetchFontDetail waits for the loader's
 * first non-loading result, looks up the requested fontId and emits one final resource before
 * completing. Both start by emitting a loading resource so subscribers see a state right away.
 */
package app.fonts4

import io.reactivex.schedulers.Schedulers

import app.fontsdata.FontsDataLoader

import app.font3.FontLoader

import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontDetailResponse
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.FontResponse

import app.fonts3.FontRepository as FontMarketPreferences

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import app.billing.Resource as DataResource

class FontRepository(
  val fontsDataLoader: FontsDataLoader,
  val fontTypeFaceLoader: FontLoader,
  val fontMarketPreferences: FontMarketPreferences
) {

  fun fetchFontList(): Observable<DataResource<List<FontItem>>> =
      Observable.create { subscribeFontList(it) }

  fun fetchFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> =
      Observable.create { subscribeFontDetail(fontDetailRequest, it) }

  private fun subscribeFontList(emitter: ObservableEmitter<DataResource<List<FontItem>>>) {
    emitter.onNext(DataResource.loading(arrayListOf()))

    val flowable = Observable.combineLatest(
        fontsDataLoader.loadFonts(),
        fontMarketPreferences.observeFonts().toObservable(),
        FontsMerger()
    )

    // switchMapSingle drops the typeface loading for an older merged result once a newer one
    // arrives, so only the latest list is reported.
    flowable.switchMapSingle { fontResponseResource: DataResource<FontResponse> ->
      val fonts = fontResponseResource.data?.fonts
      // A null data or fonts list becomes empty, and an empty list falls through to success unless
      // the merged resource is loading or an error. flatMapSingle merges results as they finish,
      // so downloadList need not follow the order of fonts.
      Observable.fromIterable(fonts.orEmpty()).flatMapSingle { fontItem ->
        fontTypeFaceLoader.loadFont(fontItem)
      }.toList().map<DataResource<List<FontItem>>> { downloadList ->
        val fontDownload = downloadList.map { it.fontItem }

        // Branch order sets precedence: loading beats error, which beats success. For example, one
        // Loading and one Error download together give a loading resource.
        return@map when {
          // Comparing with true makes a null isLoading count as not loading.
          fontResponseResource.isLoading == true ||
              downloadList.any { it is FontDownloadResponse.Loading } -> {
            DataResource.loading(data = fontDownload.toList())
          }
          fontResponseResource.isError ||
              downloadList.any { it is FontDownloadResponse.Error } -> {
            val firstError = downloadList
                .firstOrNull { it is FontDownloadResponse.Error } as? FontDownloadResponse.Error
            // The loader's error is reported first, else the first download error's throwable; the
            // fixed message covers an error that carries none.
            val e = fontResponseResource.error ?: firstError?.throwable ?: Throwable("Can not download font")
            DataResource.error<List<FontItem>>(
                data = fontDownload.toList(),
                error = e
            )
          }
          else -> {
            DataResource.success(data = fontDownload.toList())
          }
        }
      }
    }.subscribeOn(Schedulers.io()).subscribe {
      emitter.onNext(it)
    }
  }

  private fun subscribeFontDetail(
      fontDetailRequest: FontDetailRequest,
      emitter: ObservableEmitter<DataResource<FontDetailResponse>>
  ) {
    // FontDetailResponse(null) is the empty payload used by the loading state and by most error
    // states.
    emitter.onNext(DataResource.loading(data = FontDetailResponse(null)))

    // Loading results are filtered out, so only a finished loader result is examined, and each
    // branch below completes the emitter.
    emitter.setDisposable(fontsDataLoader.loadFonts()
        .filter { it.isLoading == false }
        .subscribeOn(Schedulers.io()).subscribe({
          if (it.isError) {
            emitter.onNext(DataResource.error(data = FontDetailResponse(null), error = it.error!!))
            emitter.onComplete()
          } else {
            val response: FontResponse? = it.data
            val fonts = response?.fonts
            // Only the first font with a matching fontId is used.
            val font = fonts?.firstOrNull { it.fontId == fontDetailRequest.fontId }
            if (font == null) {
              emitter.onNext(
                  DataResource.error(
                      data = FontDetailResponse(null),
                      error = Throwable("Font Id does not exist: ${fontDetailRequest.fontId}")
                  )
              )
              emitter.onComplete()
            } else {
              fontTypeFaceLoader.loadFont(font)
                  .subscribe({
                    // Loading responses are ignored, and only Success or Error ends the stream.
                    when (it) {
                      is FontDownloadResponse.Success -> {
                        font.typeFace = it.typeface
                        emitter.onNext(DataResource.success(data = FontDetailResponse(font)))
                        emitter.onComplete()
                      }
                      is FontDownloadResponse.Loading -> {
                        // Do nothing when download is in loading
                      }
                      is FontDownloadResponse.Error -> {
                        // A failed typeface download still reports success with the font, but
                        // without setting typeFace from the response.
                        emitter.onNext(DataResource.success(data = FontDetailResponse(font)))
                        emitter.onComplete()
                      }
                    }
                  },
                      {
                        // A failing loadFont stream ends with an error resource whose data is
                        // null.
                        emitter.onNext(DataResource.error(data = null, error = it))
                        emitter.onComplete()
                      })
            }
          }
        }, {
          // An error from the loader itself becomes an error resource with an empty detail, then
          // the stream completes.
          emitter.onNext(DataResource.error(data = FontDetailResponse(null), error = it))
          emitter.onComplete()
        }))
  }
}
