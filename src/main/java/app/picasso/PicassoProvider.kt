/*
 * Holds one Picasso instance that is built once with a FileBoxRequestHandler and a listener. The
 * same instance is installed as Picasso's global singleton, so getPicasso and Picasso.get return
 * the same object.
 */
package app.picasso

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Picasso
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory

object PicassoProvider {

    private var picasso: Picasso? = null

    @JvmStatic
    fun init(context: Context) {
        initialize(context)
    }

    fun initialize(
        context: Context,
        fileBox: FileBox? = null,
        picassoListener: Picasso.Listener = Picasso.Listener(::ignoreFailure),
    ) {
        // Calls after the first one that stored an instance change nothing, so a later fileBox or
        // listener is ignored.
        if (picasso == null) {
            try {
                picasso = Picasso.Builder(context)
                    .addRequestHandler(
                        FileBoxRequestHandler(
                            fileBox = fileBox ?: DiskFileBoxFactory.create(
                                context = context,
                                cacheCfg = CacheConfig.defaultConfig()
                            )
                        )
                    )
                    .listener(picassoListener)
                    .build()
                    .also { Picasso.setSingletonInstance(it) }
            } catch (e: Exception) {
                // If building or installing fails, for example because Picasso already has a
                // singleton, the existing global instance is adopted.
                picasso = Picasso.get()
            }
        }
    }

    private fun ignoreFailure(
        picasso: Picasso,
        uri: Uri,
        e: Exception,
    ) {
        // Load failures are ignored.
    }

    /**
     * Throws until initialize has stored an instance.
     */
    fun getPicasso(): Picasso =
        picasso ?: throw IllegalArgumentException(
            "Did you forget to call PicassoProvider.initialize() in your application?"
        )
}
