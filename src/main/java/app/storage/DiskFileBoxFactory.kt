package app.storage

import android.content.Context

object DiskFileBoxFactory {

    /**
     * Each call makes a new FileBox over the folder and time to live of cacheCfg. Boxes with the
     * same folder share their files.
     */
    fun create(context: Context, cacheCfg: CacheConfig): FileBox =
        DiskFileBox(context.applicationContext, cacheCfg)
}
