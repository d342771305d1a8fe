/*
 * Keeps saved font ids in a one-column SQLite table keyed by the id and reaches it through a
 * single DAO created with the helper. insert writes a row and then signals a processor, and getAll
 * turns each signal into a fresh full query.
 */
package net.branera.fontslib.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.font.db.FontId
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The ids of the fonts saved from the market, kept in a small SQLite table.
 */
class SavedFontDatabase(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    private val savedFontDao = SavedFontDao(this)

    fun savedFontDao(): SavedFontDao = savedFontDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE ($COLUMN_FONT_ID TEXT NOT NULL PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and recreates it empty, so stored ids are lost.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /**
     * getAll re-emits the whole table after every insert, like a Room Flowable query.
     */
    class SavedFontDao(private val helper: SavedFontDatabase) {

        /**
         * Seeded with one value, so a new subscriber gets an immediate query instead of waiting
         * for the first insert.
         */
        private val changes = BehaviorProcessor.createDefault(Unit)

        /**
         * onBackpressureLatest keeps only the newest pending signal, so a burst of inserts under a
         * slow consumer collapses into one query.
         */
        fun getAll(): Flowable<List<FontId>> =
            changes.onBackpressureLatest().map { queryAll() }

        /**
         * Nothing is written until the returned Completable is subscribed.
         */
        fun insert(fontId: FontId): Completable = Completable.fromAction {
            val values = ContentValues().apply { put(COLUMN_FONT_ID, fontId.fontId) }
            // CONFLICT_REPLACE turns a duplicate id into a replacement of its row, so saving a
            // font twice succeeds and still emits a change.
            helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            changes.onNext(Unit)
        }

        private fun queryAll(): List<FontId> {
            val result = ArrayList<FontId>()
            helper.readableDatabase.query(TABLE, arrayOf(COLUMN_FONT_ID), null, null, null, null, null).use {
                while (it.moveToNext()) result.add(FontId(it.getString(0)))
            }
            return result
        }
    }

    companion object {
        private const val DATABASE_NAME = "saved_fonts.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE = "saved_font"
        private const val COLUMN_FONT_ID = "font_id"
    }
}
