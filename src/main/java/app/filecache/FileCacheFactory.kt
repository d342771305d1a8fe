/*
 * Builds disk-backed FileBox caches in the external directory type; the two differ only in
 * time-to-live, seven days for the weekly cache and one day for the daily one.
 */
package app.filecache

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import java.util.concurrent.TimeUnit
import net.branera.filebox.core.DirectoryType

object FileCacheFactory {

    fun createWeeklyCache(context: Context): FileBox =
        DiskFileBoxFactory.create(
            context = context,
            cacheCfg = CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(7))
                .build()
        )

    fun createDailyCache(context: Context): FileBox =
        DiskFileBoxFactory.create(
            context = context,
            cacheCfg = CacheConfig.Builder()
                .directoryType(DirectoryType.EXTERNAL)
                .timeToLive(TimeUnit.DAYS.toMillis(1))
                .build()
        )
}
