package app.fonts4

import db.a_2

import download.FontDownloaderFactory

import loader.FontsDataLoader

import app.font3.TypefaceCache

import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem

import preferences.FontMarketPreferences

import qa.n_2
import qa.o_2

import resource.DataResource

class FontDownloader(
  val fontTypefaceCache: TypefaceCache,
  val fontDownloaderFactory: FontDownloaderFactory,
  val fontMarketPreferences: FontMarketPreferences,
  val fontDataLoader: FontsDataLoader
) {
  fun downloadFont(fontItem: FontItem): n_2<FontDownloadResponse> =
      n_2.q { subscribeDownload(fontItem, it) }

  fun loadCachedFonts(): n_2<DataResource<List<FontItem>>> =
      n_2.q { subscribeCachedFonts(it) }

  private fun subscribeDownload(
      fontItem: FontItem,
      emitter: o_2<FontDownloadResponse>
  ) {
    // Both checks are needed: an id can be present with a null typeface, and such an entry falls
    // through to a fresh download.
    if (fontTypefaceCache.hasTypeface(fontItem.fontId) &&
        fontTypefaceCache.getTypeface(fontItem.fontId) != null
    ) {
      // A cached typeface is served without downloading again
      fontMarketPreferences.markFontLoaded(fontItem.fontId).n()

      // The null check above makes this non-null.
      val typeface = fontTypefaceCache.getTypeface(fontItem.fontId)!!
      val response = FontDownloadResponse.Success(fontItem)
      response.typeface = typeface
      emitter.c(response)
      emitter.onComplete()
    } else {
      fontDownloaderFactory.download(fontItem)
          .b0 { handleDownloadResponse(emitter, it) }
    }
  }

  private fun handleDownloadResponse(
      emitter: o_2<FontDownloadResponse>,
      fontDownloadResponse: FontDownloadResponse
  ) {
    // Loading passes through without completing; Success and Error are final and complete the
    // emitter.
    when (fontDownloadResponse) {
      is FontDownloadResponse.Loading -> {
        emitter.c(fontDownloadResponse)
      }
      is FontDownloadResponse.Success -> {
        // The typeface is cached before emitting, so a later download of the same id takes the
        // cached path.
        fontTypefaceCache.putTypeface(fontDownloadResponse.fontItem.fontId, fontDownloadResponse.typeface)

        fontMarketPreferences.markFontLoaded(fontDownloadResponse.fontItem.fontId).n()

        emitter.c(fontDownloadResponse)
        emitter.onComplete()
      }
      is FontDownloadResponse.Error -> {
        emitter.c(fontDownloadResponse)
        emitter.onComplete()
      }
    }
  }

  private fun subscribeCachedFonts(emitter: o_2<DataResource<List<FontItem>>>) {
    // An empty loading list goes out before any cached font data.
    emitter.c(DataResource.loading(data = arrayListOf()))

    n_2.j(
        fontDataLoader.loadFonts(),
        fontMarketPreferences.marketChanges().C(),
        MarketLinker()
    )
        .f0(a_2.c())
        .b0 { emitter.c(it) }
  }
}
