/*
 * Lazily builds one SavedFontDatabase and returns it to every caller.
 */
package app.font.db

import android.content.Context
import net.branera.fontslib.db.SavedFontDatabase

/**
 * Hands out one SavedFontDatabase per process.
 */
object FontDatabaseProvider {

    @Volatile
    private var database: SavedFontDatabase? = null

    fun getDatabase(context: Context): SavedFontDatabase {
        return database ?: synchronized(this) {
            // Rechecked under the lock so racing first calls build only one database.
            database ?: SavedFontDatabase(context.applicationContext).also { database = it }
        }
    }
}
