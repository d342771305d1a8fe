package app.fonts4

import db.a_2

import loader.FontsDataLoader

import app.font3.FontLoader

import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontDetailResponse
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.FontResponse

import preferences.FontMarketPreferences

import qa.n_2
import qa.o_2

import resource.DataResource

class FontRepository(
  val fontsDataLoader: FontsDataLoader,
  val fontTypeFaceLoader: FontLoader,
  val fontMarketPreferences: FontMarketPreferences
) {

  fun fetchFontList(): n_2<DataResource<List<FontItem>>> =
      n_2.q { subscribeFontList(it) }

  fun fetchFontDetail(fontDetailRequest: FontDetailRequest): n_2<DataResource<FontDetailResponse>> =
      n_2.q { subscribeFontDetail(fontDetailRequest, it) }

  private fun subscribeFontList(emitter: o_2<DataResource<List<FontItem>>>) {
    // An empty loading result goes out first, so observers get a list before any font data or
    // typeface arrives.
    emitter.c(DataResource.loading(arrayListOf()))

    val flowable = n_2.j(
        fontsDataLoader.loadFonts(),
        fontMarketPreferences.marketChanges().C(),
        FontsMerger()
    )

    // Each font list result rebuilds the whole list from a typeface load per font, so one slow
    // font holds back the list's final status.
    flowable.K { fontResponseResource: DataResource<FontResponse> ->
      val fonts = fontResponseResource.data?.fonts
      n_2.M(fonts).K { fontItem ->
        fontTypeFaceLoader.loadTypeface(fontItem)
      }.k0().m<DataResource<List<FontItem>>> { downloadList ->
        val fontDownload = downloadList.map { it.fontItem }

        // Loading outranks error, and error outranks success. With three fonts where one is
        // Loading and one is Error, the list is loading. All states carry the fonts loaded so far.
        return@m when {
          downloadList.any { it is FontDownloadResponse.Loading } -> {
            DataResource.loading(data = fontDownload.toList())
          }
          downloadList.any { it is FontDownloadResponse.Error } -> {
            val firstError = downloadList
                .firstOrNull { it is FontDownloadResponse.Error } as? FontDownloadResponse.Error
            // Only the first error's throwable is reported; the fixed message covers an error that
            // carries none.
            val e = firstError?.throwable ?: Throwable("Can not download font")
            DataResource.error<List<FontItem>>(
                data = fontDownload.toList(),
                e = e
            )
          }
          else -> {
            DataResource.success(data = fontDownload.toList())
          }
        }
      }
    }.f0(a_2.c()).b0 {
      emitter.c(it)
    }
  }

  private fun subscribeFontDetail(
      fontDetailRequest: FontDetailRequest,
      emitter: o_2<DataResource<FontDetailResponse>>
  ) {
    emitter.c(DataResource.loading(data = FontDetailResponse(null)))

    // The condition is false for a null isLoading as well as for true.
    fontsDataLoader.loadFonts()
        .A { it.isLoading == false }
        .f0(a_2.c()).b0 {
          if (it.isError) {
            // An error result must carry a throwable here; a null one throws.
            emitter.c(DataResource.error(data = FontDetailResponse(null), e = it.throwable!!))
            emitter.onComplete()
          } else {
            val response: FontResponse? = it.data
            val fonts = response?.fonts
            // The first font with a matching id wins. A null response or font list also ends in
            // the "does not exist" error.
            val font = fonts?.firstOrNull { it.fontId == fontDetailRequest.fontId }
            if (font == null) {
              emitter.c(
                  DataResource.error(
                      data = FontDetailResponse(null),
                      e = Throwable("Font Id does not exist: ${fontDetailRequest.fontId}")
                  )
              )
              emitter.onComplete()
            } else {
              fontTypeFaceLoader.loadTypeface(font)
                  .r({
                    // Loading updates are ignored; only Success or Error completes the emitter.
                    when (it) {
                      is FontDownloadResponse.Success -> {
                        font.typeFace = it.typeface
                        emitter.c(DataResource.success(data = FontDetailResponse(font)))
                        emitter.onComplete()
                      }
                      is FontDownloadResponse.Loading -> {
                        // Do nothing when download is in loading
                      }
                      is FontDownloadResponse.Error -> {
                        // A failed typeface download still reports success, with the font's
                        // typeFace left unset by this call.
                        emitter.c(DataResource.success(data = FontDetailResponse(font)))
                        emitter.onComplete()
                      }
                    }
                  },
                      {
                        // This error path sends null data, unlike the others, which send an empty
                        // detail.
                        emitter.c(DataResource.error(data = null, e = it))
                        emitter.onComplete()
                      })
            }
          }
        }
  }
}
