/*
 * Builds disk-backed FileBox caches in the external directory that differ only in time to live.
 * Each call creates a new FileBox through DiskFileBoxFactory.
 */
package filebox.cache

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import net.branera.filebox.core.DirectoryType
import java.util.concurrent.TimeUnit

object FileBoxCacheFactory {
    fun createWeeklyCache(context: Context): FileBox {
        // Seven days gives a time to live of 604,800,000 ms.
        val config = CacheConfig.Builder()
            .directoryType(DirectoryType.EXTERNAL)
            .timeToLive(TimeUnit.DAYS.toMillis(7L))
            .build()

        return DiskFileBoxFactory.create(context, config)
    }

    fun createDailyCache(context: Context): FileBox {
        // One day gives a time to live of 86,400,000 ms.
        val config = CacheConfig.Builder()
            .directoryType(DirectoryType.EXTERNAL)
            .timeToLive(TimeUnit.DAYS.toMillis(1L))
            .build()

        return DiskFileBoxFactory.create(context, config)
    }
}
