package app.fonts2

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import strategy.FontDownloadStrategy
import app.fonts.FontResources
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import net.branera.fontslib.downloader.FontDownloadError
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem

/**
 * Bridges one provider request to one emitter: each callback emits exactly one response and then
 * completes the stream.
 */
private class FontDownloadCallback(private val fontItem: FontItem,
                                   private val emitter: ObservableEmitter<FontDownloadResponse>)
                                    : FontsContractCompat.FontRequestCallback() {

    override fun onTypefaceRequestFailed(reason: Int) {
        super.onTypefaceRequestFailed(reason)
        // The provider's reason code is passed through unchanged, with an empty message.
        emitter.onNext(FontDownloadResponse.Error(fontItem,
                FontDownloadError(reason, "")))
        emitter.onComplete()
    }

    override fun onTypefaceRetrieved(typeface: Typeface?) {
        super.onTypefaceRetrieved(typeface)
        // The typeface is nullable and is handed to the Success as received.
        val success = FontDownloadResponse.Success(fontItem)
        success.setTypeface(typeface)
        emitter.onNext(success)
        emitter.onComplete()
    }
}

class GoogleFontDownloader(private val context: Context): FontDownloadStrategy {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    override fun canHandle(fontItem: FontItem): Boolean {
        return isGoogleFontUri(fontItem)
    }

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // Each subscription issues its own font request, and subscribeOn makes requestFont get
        // called from the main thread.
        return Observable.create<FontDownloadResponse> {
            downloadFont(fontItem, it)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun downloadFont(fontItem: FontItem, emitter: ObservableEmitter<FontDownloadResponse>) {
        val request = buildRequest(getFontQuery(fontItem))
        val callback = FontDownloadCallback(fontItem, emitter)
        try {
            FontsContractCompat.requestFont(context.applicationContext, request, callback, getHandler())
        }
        catch (e: Exception)
        {
            // An exception while starting the request becomes an Error value carrying the
            // exception message, so the stream still ends with one item and completion.
            emitter.onNext(FontDownloadResponse.Error(fontItem,
                    FontDownloadError(999, "Can not download font from Google: ${e.message}")))
            emitter.onComplete()
        }
    }

    private fun buildRequest(query: String) = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            FontQuery(fontQuery = query).build(),
            FontResources.com_google_android_gms_fonts_certs
    )

    /**
     * Creates the "fonts" HandlerThread on first use and reuses it for every later request. The
     * thread is started before its looper is read, because a HandlerThread has no looper until it
     * runs.
     */
    private fun getHandler(): Handler {
        if (handler == null)
        {
            handlerThread = HandlerThread("fonts")
            handlerThread!!.start()
            handler = Handler(handlerThread!!.looper)
        }
        return handler!!
    }

    private fun getFontQuery(item: FontItem) = item.getFontUri().substringAfter(GOOGLE_FONT_PREFIX)

    private fun isGoogleFontUri(item: FontItem) = item.getFontUri().startsWith(GOOGLE_FONT_PREFIX)

    companion object {
        // URI scheme marking fonts served by Google Fonts
        private const val GOOGLE_FONT_PREFIX = "gf://"
    }
}
