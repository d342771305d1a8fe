package net.branera.filebox.recorder.client

import androidx.room.RoomDatabase
import filecache3.RecordDao

/**
 * The Room database of the download records, one table record_entity. RecordRepositoryProvider
 * builds it.
 */
abstract class RecordDatabase : RoomDatabase() {
    abstract fun dao(): RecordDao
}
