/*
 * Builds disk-backed FileBox caches in external storage that differ only in entry lifetime:
 * TimeUnit turns 7 days into 604,800,000 ms for the week cache and 1 day into 86,400,000 ms for
 * the day cache. Each call builds a fresh config and passes it to DiskFileBoxFactory.
 */
package app.filecache2

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import net.branera.filebox.core.DirectoryType
import java.util.concurrent.TimeUnit

object FileBoxCacheFactory  {

    fun createWeekCache(context: Context): FileBox =
            DiskFileBoxFactory.create(
                    context,
                    CacheConfig.Builder()
                            .directoryType(DirectoryType.EXTERNAL)
                            .timeToLive(TimeUnit.DAYS.toMillis(7L))
                            .build())

    fun createDayCache(context: Context): FileBox =
            DiskFileBoxFactory.create(
                    context,
                    CacheConfig.Builder()
                            .directoryType(DirectoryType.EXTERNAL)
                            .timeToLive(TimeUnit.DAYS.toMillis(1L))
                            .build())
}
