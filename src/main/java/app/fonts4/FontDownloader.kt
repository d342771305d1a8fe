/*
 * Serves font typefaces either from an in-memory typeface cache or by downloading them, and
 * streams the cached fonts list together with market state. Both public methods wrap their work in
 * Observable.create, so nothing runs until subscription and each subscriber starts its own run. On
 * a cache hit one Success carrying the cached typeface is emitted. On a miss the downloader's
 * responses are relayed, and the typeface is cached on Success. Both paths also call fetchFont on
 * the preferences and subscribe without looking at its result.
 */
package app.fonts4

import io.reactivex.schedulers.Schedulers

import app.fontdownload.FontDownloaderFactory

import app.fontsdata.FontsDataLoader

import app.font3.TypefaceCache

import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.MarketItem

import app.fonts3.FontRepository as FontMarketPreferences

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import app.billing.Resource as DataResource

class FontDownloader(
  val fontTypefaceCache: TypefaceCache,
  val fontDownloaderFactory: FontDownloaderFactory,
  val fontMarketPreferences: FontMarketPreferences,
  val fontDataLoader: FontsDataLoader
) {
  fun downloadFont(fontItem: FontItem): Observable<FontDownloadResponse> =
      Observable.create { subscribeDownload(fontItem, it) }

  fun loadCachedFonts(): Observable<DataResource<List<MarketItem>>> =
      Observable.create { subscribeCachedFonts(it) }

  private fun subscribeDownload(
      fontItem: FontItem,
      emitter: ObservableEmitter<FontDownloadResponse>
  ) {
    // The null check means an entry that yields no typeface goes down the download path instead.
    if (fontTypefaceCache.hasTypeface(fontItem.fontId) &&
        fontTypefaceCache.getTypeface(fontItem.fontId) != null
    ) {
      // A cached typeface is served without downloading again
      fontMarketPreferences.fetchFont(fontItem.fontId).subscribe()

      // The !! relies on this second lookup returning the same non-null value the condition just
      // saw.
      val typeface = fontTypefaceCache.getTypeface(fontItem.fontId)!!
      val response = FontDownloadResponse.Success(fontItem)
      response.typeface = typeface
      emitter.onNext(response)
      emitter.onComplete()
    } else {
      // Each response from the downloader goes to handleDownloadResponse, which decides when this
      // emitter completes.
      fontDownloaderFactory.download(fontItem)
          .subscribe { handleDownloadResponse(emitter, it) }
    }
  }

  private fun handleDownloadResponse(
      emitter: ObservableEmitter<FontDownloadResponse>,
      fontDownloadResponse: FontDownloadResponse
  ) {
    // Loading passes through and keeps the stream open, while Success and Error each end it after
    // one final emission.
    when (fontDownloadResponse) {
      is FontDownloadResponse.Loading -> {
        emitter.onNext(fontDownloadResponse)
      }
      is FontDownloadResponse.Success -> {
        // Caching before emitting means a later downloadFont for the same fontId takes the cache
        // branch.
        fontTypefaceCache.putTypeface(fontDownloadResponse.fontItem.fontId, fontDownloadResponse.typeface)

        fontMarketPreferences.fetchFont(fontDownloadResponse.fontItem.fontId).subscribe()

        emitter.onNext(fontDownloadResponse)
        emitter.onComplete()
      }
      is FontDownloadResponse.Error -> {
        emitter.onNext(fontDownloadResponse)
        emitter.onComplete()
      }
    }
  }

  private fun subscribeCachedFonts(emitter: ObservableEmitter<DataResource<List<MarketItem>>>) {
    // An empty loading resource goes out first, so subscribers see a state before either source
    // has produced anything.
    emitter.onNext(DataResource.loading(data = arrayListOf()))

    // setDisposable ties the combined subscription to this emitter, so disposing the outer
    // subscriber also disposes it. combineLatest emits only after both sources have emitted once,
    // then again on each new value from either.
    emitter.setDisposable(Observable.combineLatest(
        fontDataLoader.loadFonts(),
        fontMarketPreferences.observeFonts().toObservable(),
        MarketLinker()
    )
        .subscribeOn(Schedulers.io())
        .subscribe({ emitter.onNext(it) }, { emitter.onNext(DataResource.error(data = arrayListOf(), error = it)) }))
  }
}
