/*
 * Adapts a platform SQLiteProgram to the SupportSQLiteProgram interface. Every bind and close call
 * goes straight to the wrapped program.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * A delegate class that forwards all calls to the wrapped [SQLiteProgram].
 */
internal open class FrameworkSQLiteProgram(private val delegate: SQLiteProgram) :
    SupportSQLiteProgram {
    /**
     * Bind indices are 1-based, as in SQLiteProgram. A value bound to an index replaces any
     * earlier value at that index.
     */
    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun close() {
        delegate.close()
    }
}
