package assets

import android.content.Context
import app.transform.ContentHosts
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads sticker files into the app's own storage, one file per url.
 */
class AssetManagerHelper(context: Context) {

    private val appContext = context.applicationContext
    private val client = OkHttpClient.Builder().addInterceptor(ContentHosts).build()

    private val directory: File
        get() = File(appContext.filesDir, DIRECTORY_NAME).apply { mkdirs() }

    /**
     * Emits the stored file. A url already downloaded is not fetched again. The body is written
     * to a temporary file first, so a failed download leaves no partial sticker behind.
     */
    fun download(url: String): Single<File> = Single.fromCallable {
        val target = File(directory, fileNameFor(url))
        if (target.exists() && target.length() > 0) return@fromCallable target
        val request = Request.Builder().url(url).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed with ${response.code}: $url")
            val body = response.body ?: throw IOException("Empty response: $url")
            val temp = File(directory, target.name + ".part")
            temp.outputStream().use { output -> body.byteStream().use { it.copyTo(output) } }
            if (!temp.renameTo(target)) throw IOException("Can not store $url")
        }
        target
    }

    /**
     * The url's hash keeps names unique; its extension is kept so the file type can be read
     * from the name, e.g. ".../cat.gif" gives "<hash>.gif".
     */
    private fun fileNameFor(url: String): String {
        val extension = url.substringAfterLast('/').substringAfterLast('.', "")
        val hash = Integer.toHexString(url.hashCode())
        return if (extension.isEmpty()) hash else "$hash.$extension"
    }

    companion object {
        private const val DIRECTORY_NAME = "stickers"
    }
}
