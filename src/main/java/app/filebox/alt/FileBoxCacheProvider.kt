/*
 * Each call returns a new FileBox on external storage whose entries expire after a week or after a
 * day. The lifetime is passed to CacheConfig in milliseconds, with the same settings as
 * FileBoxCacheFactory.
 */
package app.filebox.alt

import android.content.Context

import java.util.concurrent.TimeUnit

import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory as Storage

import net.branera.filebox.core.DirectoryType

// Creates File Box storages
object FileBoxCacheProvider {
    /**
     * Seven days converts to 604,800,000 ms.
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
