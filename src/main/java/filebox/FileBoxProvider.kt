/*
 * Builds a disk-backed file cache in external storage through DiskFileBoxFactory, with entries
 * living one day (86,400,000 ms).
 */
package filebox

import android.content.Context
import java.util.concurrent.TimeUnit
import net.branera.filebox.core.DirectoryType
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory

object FileBoxProvider {

    fun createFileCache(
        context: Context
    ): FileBox {
        val cacheConfig = CacheConfig.Builder()
            .directoryType(DirectoryType.EXTERNAL)
            .timeToLive(TimeUnit.DAYS.toMillis(1))
            .build()
        return DiskFileBoxFactory.create(context, cacheConfig)
    }

}
