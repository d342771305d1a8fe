/*
 * Hands out external disk-backed file caches with a time-to-live of one week or one day, that is
 * 604,800,000 ms or 86,400,000 ms. Each call builds a fresh config and passes it to
 * DiskFileBoxFactory.create.
 */
package filecache

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import java.util.concurrent.TimeUnit
import net.branera.filebox.core.DirectoryType

object FileCacheProvider {

    fun getWeeklyCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(7))
                .build()
        )
    }

    fun getDailyCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(1))
                .build()
        )
    }
}
