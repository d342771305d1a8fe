/*
 * Maps a DirectoryType to its FileResolver: EXTERNAL to ExternalDirectory and CACHE to
 * CacheDirectory, each built with the given context.
 */
package filesystem

import android.content.Context
import net.branera.filebox.core.DirectoryType

object DirectoryProvider {
    fun createDirectory(
        appContext: Context,
        directoryType: DirectoryType
    ): FileResolver = when (directoryType) {
        DirectoryType.EXTERNAL -> ExternalDirectory(appContext)
        DirectoryType.CACHE -> CacheDirectory(appContext)
    }
}
