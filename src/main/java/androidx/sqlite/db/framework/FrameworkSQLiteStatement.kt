/*
 * Adds statement execution to the program wrapper.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Delegates all calls to an implementation of [SQLiteStatement].
 */
internal class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) :
    FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {
    /**
     * Returns the new row ID, or -1 on failure, as SQLiteStatement does.
     */
    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }

    /**
     * Returns the number of rows changed.
     */
    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }
}
