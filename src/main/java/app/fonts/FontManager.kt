/*
 * Builds and owns the font data objects (loader, typeface cache, downloader, database and the two
 * repositories/use cases) and exposes font detail, font list and multi-font download streams as
 * RxJava Observables. Every dependency is created in property order when the constructor runs.
 * Most objects share the same fontRemote, fontDownloader, fontDetailSource and fontLibrary
 * instances. getOrCreate keeps one process-wide instance, while create returns a new, separate one
 * each time.
 */
package app.fonts

import android.content.Context
import app.font.db.FontDatabaseProvider
import app.font3.FontLoader
import app.font3.TypefaceCache
import app.fontdownload.MultipleFontDownloadResponse
import app.fontdownload.FontDownloaderFactory
import app.fonts3.FontRepository
import app.fontsdata.FontsDataLoader
import app.fonts4.FontDownloader as FontListUseCase
import app.fonts4.FontRepository as FontManagerUseCase
import net.branera.fontslib.db.SavedFontDatabase
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontDetailResponse
import net.branera.fontslib.model.FontItem
import net.branera.fontslib.model.MarketItem
import app.billing.Resource as DataResource
import io.reactivex.Observable

class FontManager private constructor(private val context: Context) {
    private val appContext = context.applicationContext
    private val fontCache = io.reactivex.disposables.CompositeDisposable()
    private val fontLibrary = FontsDataLoader(context)
    private val fontRemote = TypefaceCache()
    private val fontDownloader = FontDownloaderFactory(context)
    private val fontRepository = FontLoader(fontRemote, fontDownloader)
    /**
     * The database is opened with the application context, so it is not tied to any Activity that
     * calls getOrCreate.
     */
    private val fontDatabase: SavedFontDatabase = FontDatabaseProvider.getDatabase(appContext)
    private val fontDetailSource = FontRepository(fontDatabase)
    private val fontDetailUseCase = FontManagerUseCase(fontLibrary, fontRepository, fontDetailSource)
    private val fontListUseCase =
        FontListUseCase(fontRemote, fontDownloader, fontDetailSource, fontLibrary)

    fun loadFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> {
        return fontDetailUseCase.fetchFontDetail(fontDetailRequest)
    }

    fun loadFontList(): Observable<DataResource<List<FontItem>>> {
        return fontDetailUseCase.fetchFontList()
    }

    fun loadFontListWithCache(): Observable<DataResource<List<MarketItem>>> {
        return fontListUseCase.loadCachedFonts()
    }

    /**
     * Starts one download per font item, in list order, and hands all of them with
     * FontDownloadResultMapper to Observable.zip.
     */
    fun loadFontsWithResults(fontItems: MutableList<FontItem>): Observable<MultipleFontDownloadResponse> {
        val list = fontItems.map { fontListUseCase.downloadFont(it) }
        val mapper = FontDownloadResultMapper()
        // zip emits once each download has produced its next value, pairing the n-th emission of
        // every source. It ends when any source completes. With an empty fontItems list, it
        // completes without emitting.
        return Observable.zip(list, mapper)
    }

    companion object {
        @Volatile
        private var instance: FontManager? = null

        fun create(context: Context): FontManager {
            // Only the application context reaches the constructor. This stops a long-lived
            // instance from holding an Activity.
            return FontManager(context.applicationContext)
        }

        fun getOrCreate(context: Context): FontManager {
            // Double-checked locking: the @Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from both creating one.
            // Only the first caller's context is ever used.
            return instance ?: synchronized(this) {
                instance ?: create(context).also { instance = it }
            }
        }
    }
}
