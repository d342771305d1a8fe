package filesystem

import android.content.Context
import java.io.File

/**
 * Used for files that must be kept in cache.
 *
 * [appContext] used to resolve the cache directory.
 */
open class CacheDirectory(private val appContext: Context) : FileResolver {
    /**
     * Creates the named folder under the app cache directory, with any parents, if it is missing.
     */
    override fun resolveFile(folderName: String): File {
        val folder = File(appContext.cacheDir, folderName)

        if (!folder.exists()) {
            folder.mkdirs()
        }

        return folder
    }
}
