/*
 * Builds disk caches in the external directory type. The two caches differ only in time to live:
 * seven days (604,800,000 ms) for the week cache and one day (86,400,000 ms) for the day cache.
 */
package app.storage2

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import java.util.concurrent.TimeUnit
import net.branera.filebox.core.DirectoryType

object FileCacheFactory {
    fun createWeekCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(context, CacheConfig.Builder()
            .directoryType(DirectoryType.EXTERNAL)
            .timeToLive(TimeUnit.DAYS.toMillis(7))
            .build())
    }

    fun createDayCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(context, CacheConfig.Builder()
            .directoryType(DirectoryType.EXTERNAL)
            .timeToLive(TimeUnit.DAYS.toMillis(1))
            .build())
    }
}
