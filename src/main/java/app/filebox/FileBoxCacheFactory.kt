/*
 * Builds FileBox caches on external storage through DiskFileBoxFactory. The two builders differ
 * only in time-to-live, and each call creates a new FileBox from the given context.
 */
package app.filebox

import android.content.Context

import java.util.concurrent.TimeUnit

import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory as Storage

import net.branera.filebox.core.DirectoryType

object FileBoxCacheFactory {
    /**
     * TimeUnit.DAYS.toMillis(7) gives a time-to-live of 604,800,000 ms.
     */
    fun createWeeklyCache(context: Context): FileBox {
        return Storage.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL) // Using external storage
                .timeToLive(TimeUnit.DAYS.toMillis(7)) // Cache duration 7 days
                .build()
        )
    }

    /**
     * One day converts to 86,400,000 ms.
     */
    fun createDailyCache(context: Context): FileBox {
        return Storage.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(1)) // Cache duration 1 day
                .build()
        )
    }
}
