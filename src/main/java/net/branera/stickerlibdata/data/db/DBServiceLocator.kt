/*
 * Builds the Room database on the first getDatabase call and returns that same instance on every
 * later call.
 */
package net.branera.stickerlibdata.data.db

import android.content.Context
import androidx.room.Room

/**
 * Hands out the one sticker keyboard database of the process.
 */
object DBServiceLocator {

    @Volatile
    private var database: StickerKeyboardDatabase? = null

    fun getDatabase(context: Context): StickerKeyboardDatabase =
        database ?: synchronized(this) {
            // Checked again inside the lock so that threads which both saw null build only one
            // database.
            database ?: Room.databaseBuilder(
                context.applicationContext,
                StickerKeyboardDatabase::class.java,
                StickerKeyboardDatabase.DATABASE_NAME
            ).fallbackToDestructiveMigration().build().also { database = it }
        }
}
