/*
 * Builds disk-backed FileBox caches that differ only in entry lifetime: both use the external
 * directory type, one keeps entries for seven days and the other for one.
 */
package filecache2

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import net.branera.filebox.core.DirectoryType
import java.util.concurrent.TimeUnit

object FileBoxCacheFactory {

    fun createWeeklyCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(7))
                .build()
        )
    }

    fun createDailyCache(context: Context): FileBox {
        return DiskFileBoxFactory.create(
            context,
            CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(1))
                .build()
        )
    }
}
