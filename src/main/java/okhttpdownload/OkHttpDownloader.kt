/*
 * Adapts an OkHttpClient to the Converter interface. Subscribing to the Single from convert builds
 * a GET request from the HttpRequest URL and optional headers and runs it synchronously on the
 * subscribing thread. A 2xx response is emitted as an HttpResponse with the open body stream, the
 * content length and the ETag. A non-2xx response is closed and fails with an IOException carrying
 * the status message, and any thrown exception also becomes the Single's error.
 */
package okhttpdownload

import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.transform.Converter
import app.transform.HttpRequest
import app.transform.HttpResponse

class OkHttpDownloader(private val okhttpClient: OkHttpClient) : Converter {
    override fun convert(downloaderClientRequest: HttpRequest): Single<HttpResponse> {
        val downloader = this
        // Nothing is sent until the Single is subscribed, and each subscription makes a new call.
        return Single.create { emitter -> DownloaderPerformer(downloaderClientRequest, downloader, emitter)
        }
    }


    /**
     * Header lookup ignores case and returns null when the response has no ETag.
     */
    fun getEtag(response: Response): String? {
        val etag = response.headers["ETag"]
        return etag
    }

    private fun DownloaderPerformer(
        downloaderClientRequest: HttpRequest,
        downloader: OkHttpDownloader,
        emitter: SingleEmitter<HttpResponse>
    ) {
        try {

            val builder = Request.Builder().url(downloaderClientRequest.url)

            // addHeader keeps duplicates instead of replacing earlier values.
            downloaderClientRequest.options?.headers?.forEach { (key, value) ->
                builder.addHeader(key, value)
            }

            val request = builder.build()
            val call = okhttpClient.newCall(request)
            // execute blocks until the response headers arrive.
            val response = call.execute()

            val responseBody = response.body
            val inputStream = responseBody?.byteStream()


            // A missing body gives 0, and OkHttp reports -1 when the length is unknown.
            val contentLen = response.body?.contentLength() ?: 0L
            val etag = downloader.getEtag(response)

            if (response.isSuccessful) {
                // The body stream is handed over open, so whoever consumes the HttpResponse must
                // close it.
                emitter.onSuccess(HttpResponse
                        (downloaderClientRequest,
                        inputStream!!,
                        contentLen,
                        etag ?: ""))
            } else {
                val message = response.message
                response.close()
                emitter.onError(IOException(message))
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

}
