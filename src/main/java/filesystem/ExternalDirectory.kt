package filesystem

import android.content.Context
import java.io.File
import java.io.FileNotFoundException

/**
 * Used for files that must be saved on device storage.
 * Will be saved in the first available of these directories.
 * 1. External files directory
 * 2. Internal files directory
 * 3. Cache directory
 * 4. Otherwise a [FileNotFoundException] is thrown
 *
 * [appContext] used to resolve the directories.
 */
open class ExternalDirectory(private val appContext: Context) : FileResolver {
    override fun resolveFile(folderName: String): File {
        // getExternalFilesDir(null) returns null when external storage is unavailable, so internal
        // files and then cache are tried in that order.
        val externalFolder = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        ?: appContext.cacheDir ?: throw FileNotFoundException("Can not access external files.")

        val folder = File(externalFolder, folderName)

        if (!folder.exists()) {
            folder.mkdirs()
        }

        return folder
    }
}
