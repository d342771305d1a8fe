/*
 * Builds one Room database on first request, wraps it in a RoomRecordRepository, and returns that
 * cached DataSource on every later call. The database file is named after the app's package. If
 * there is no migration path, the tables are recreated, and the nested callback reports that as an
 * error.
 */
package filecache3

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.source.DataSource
import app.storage.FileBox
import net.branera.filebox.recorder.client.RecordDatabase
import java.sql.SQLWarning

object RecordRepositoryProvider {
    private var repository: DataSource? = null

    /**
     * Returns the shared repository instance, creating it on first use.
     */
    fun getRepository(context: Context): DataSource {
        if (repository == null) {
            // For package a.b the file is a.b_box_db. fallbackToDestructiveMigration recreates the
            // tables instead of failing to open, so stored records are lost and the callback below
            // fires.
            val database = Room
                .databaseBuilder(context, RecordDatabase::class.java, "${context.packageName}_box_db")
                .addCallback(RecordDatabaseCallback())
                .fallbackToDestructiveMigration()
                .build()
            repository = RoomRecordRepository(RecordMapper(), database)
        }
        // This cannot be null here, because the branch above assigns it on the first call.
        return repository!!
    }

    /**
     * Reports when the database falls back to a destructive migration.
     */
    class RecordDatabaseCallback : RoomDatabase.Callback() {
        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
            // db.version goes into the warning's message so the report shows the database version
            // involved.
            val ex = SQLWarning("Database fallback happened. ${db.version} ")
            FileBox.reportError(ex)
        }
    }
}
