/*
 * Turns a bitmap into an SVG sketch by posting it as a JPEG form upload to the sketch service and
 * parsing the response body. download starts the work on an io thread. fetchSketch guards against
 * concurrent runs, emits Loading and enqueues an OkHttp call whose Callback emits Success or Error
 * and then completes. Each emitted value is observed on the main thread and pushed into
 * stateSubject, which starts at Idle and holds the latest state for stateObservable, isSuccess,
 * isError and getErrorMessage. The OkHttp client is built lazily, once per SketchClient.
 */
package sketch

import android.content.Context
import android.graphics.Bitmap
import app.resources4.StringResourceIds
import app.transform.ContentHosts
import app.util2.completeIfActive
import app.util2.emitIfActive
import com.caverock.androidsvg.SVG
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Uploads a bitmap to the sketch service and publishes the resulting SVG
 * as [SketchResult] states.
 */
class SketchClient(
    private val context: Context
) {

    private val clientLazy = lazy { createClient() }
    private var call: Call? = null
    /**
     * Set when a request starts and cleared by the emitter's cancellable, which runs when the
     * stream completes or is disposed.
     */
    private val inFlight = AtomicBoolean(false)

    /**
     * A BehaviorSubject replays its latest value, so a late subscriber sees the current state at
     * once; seeding it with Idle means value is never null.
     */
    private val stateSubject = BehaviorSubject.create<SketchResult>().apply {
        onNext(SketchResult.Idle)
    }

    val stateObservable: Observable<SketchResult>
        get() = stateSubject

    val isSuccess: Boolean
        get() = stateSubject.value is SketchResult.Success

    val isError: Boolean
        get() = stateSubject.value is SketchResult.Error


    fun cancelRequest() {
        call?.apply {
            if (!isCanceled())
                cancel()
        }
    }

    /**
     * Precondition: the current state must be Error, otherwise the cast throws. An
     * UnknownHostException maps to the no-network string and any other error to the other string.
     */
    fun getErrorMessage() = (stateSubject.value as SketchResult.Error).throwable.let { throwable ->
        if (throwable is UnknownHostException)
            context.applicationContext.resources.getString(StringResourceIds.pip_lib_no_network)
        else
            context.applicationContext.resources.getString(StringResourceIds.sketch_datetime_adjust)
    }

    fun download(bitmap: Bitmap): Disposable {
        return Observable.create<SketchResult> { emitter -> fetchSketch(bitmap, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { if (stateSubject.value is SketchResult.Loading) publishState(SketchResult.Idle) }
            .subscribe(::publishState, ::publishError)
    }

    private fun fetchSketch(bitmap: Bitmap, emitter: ObservableEmitter<SketchResult>) {

        // Only one request runs at a time. If the state is already Loading or a request is running,
        // this stream completes without emitting, and the earlier request keeps running.
        if (stateSubject.value is SketchResult.Loading || !inFlight.compareAndSet(false, true)) {
            emitter.completeIfActive()
            return
        }

        var newCall: Call? = null
        // The lambda captures newCall, so cancelling reaches the call created below even though
        // newCall is assigned after this point.
        emitter.setCancellable {
            newCall?.cancel()
            inFlight.set(false)
        }

        // Loading reaches stateSubject only after the hop to the main thread, so until then the
        // inFlight flag alone blocks a second request.
        emitter.emitIfActive(SketchResult.Loading)

        call = client.newCall(request = buildRequest(bitmap = bitmap)).apply {
            newCall = this
            // enqueue runs the call on OkHttp's own threads, so fetchSketch returns at once and
            // results arrive through Callback.
            enqueue(Callback(emitter, bitmap))
        }
    }

    private val client: OkHttpClient
        get() = clientLazy.value

    private fun buildRequest(bitmap: Bitmap): Request = Request.Builder()
        .url(url = baseUrl)
        .addHeader("X-Sketch-Token", UUID.randomUUID().toString())
        .addHeader("X-app-name", providePackageName())
        .addHeader("X-app-version", provideVersion())
        .post(body = buildMultipartBody(bitmap))
        .build()


    private class Callback(
        private val emitter: ObservableEmitter<SketchResult>,
        private val bitmap: Bitmap
    ) : okhttp3.Callback {

        override fun onFailure(
            call: Call,
            exception: IOException
        ) {
            emitter.emitIfActive(SketchResult.Error(exception))
            emitter.completeIfActive()
        }

        override fun onResponse(
            call: Call,
            response: Response
        ) {
            when (response.code) {
                // A 213 response becomes an Error with an empty message, and its body is not read.
                213 -> emitter.emitIfActive(SketchResult.Error(Exception("")))
                else -> try {

                    // The declared document size is set to the bitmap's pixel size, so the SVG
                    // renders at the source image's dimensions.
                    SVG.getFromInputStream(response.body?.byteStream())
                        .apply {
                            documentWidth = bitmap.width.toFloat()
                            documentHeight = bitmap.height.toFloat()
                        }.let { svg ->
                            emitter.emitIfActive(
                                SketchResult.Success(
                                    sketchSVG = svg,
                                    scale = response.header("X-Scale")?.toFloatOrNull() ?: 1f,
                                )
                            )
                        }
                } catch (exception: Exception) {
                    // Any parsing failure is emitted as Error instead of escaping the callback.
                    emitter.emitIfActive(SketchResult.Error(exception))
                }
            }

            // Closing releases the connection after either branch; the completion that follows
            // triggers the cancellable that clears inFlight.
            response.close()
            emitter.completeIfActive()
        }
    }

    private fun publishState(state: SketchResult) {
        stateSubject.onNext(state)
    }

    private fun publishError(throwable: Throwable) {
        stateSubject.onNext(SketchResult.Error(throwable))
    }

    private fun provideVersion(): String = try {
        // Any lookup failure or a null versionName sends "unknown" as the version header.
        context.applicationContext.packageManager.getPackageInfo(providePackageName(), 0).versionName ?: "unknown"
    } catch (exception: Exception) {
        "unknown"
    }

    private fun providePackageName(): String = try {
        context.applicationContext.packageName
    } catch (exception: Exception) {
        "com.example.unknown"
    }

    private fun getCompressedByteArray(
        bitmap: Bitmap,
        quality: Int = 90
    ): ByteArray {
        return ByteArrayOutputStream()
            .also {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    it
                )
            }.toByteArray()
    }


    private fun buildMultipartBody(bitmap: Bitmap): MultipartBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)

        .addFormDataPart(
            name = "image",
            filename = "someValue.jpg",
            body = getCompressedByteArray(bitmap).toRequestBody(
                "image/jpg".toMediaType()
            )
        )
        .build()


    companion object {

        private fun createClient(): OkHttpClient {

            // ContentHosts sends the sketch host to this machine's stand-in when the setting is on.
            val builder =
                OkHttpClient.Builder().addInterceptor(ContentHosts)

            // The same 60 second limit applies to connect, read and write.
            val timeout = 60L

            val timeUnit = TimeUnit.SECONDS

            return builder.connectTimeout(
                timeout,
                timeUnit
            ).readTimeout(
                timeout,
                timeUnit
            ).writeTimeout(
                timeout,
                timeUnit
            ).build()
        }

        private val baseUrl: HttpUrl
            get() = HttpUrl.Builder()
                .scheme("https")
                .host("sketch.example")
                .addPathSegment("sketch")
                .build()
    }
}
