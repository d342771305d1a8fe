/*
 * Builds a disk FileBox with the default cache configuration from just a Context.
 */
package app.sketch2

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory

object FileBoxFactory {

    fun createFileBox(context: Context): FileBox {
        return DiskFileBoxFactory.create(context, CacheConfig.defaultConfig())
    }

}
