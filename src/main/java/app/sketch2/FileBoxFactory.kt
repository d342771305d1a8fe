package app.sketch2

import android.content.Context
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.FileBox2

object FileBoxFactory {

    /**
     * Each call builds a new FileBox with the default cache config.
     */
    fun createFileBox(context: Context): FileBox {
        return FileBox2.create(context, CacheConfig.defaultConfig())
    }

}
