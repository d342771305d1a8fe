/*
 * Declares table operations shaped like SQLite's insert, update, delete and query calls, with
 * query results handed to a callback rather than returned.
 */
package database

import android.content.ContentValues

interface DatabaseAccess {
    /**
     * Only table and callback are required; the other clauses default to null.
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        callback: (Any?) -> Unit
    )
    fun insert(table: String, nullColumnHack: String?, values: ContentValues)
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues)
    /**
     * Returns an Int, unlike insert and delete, which return nothing.
     */
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)
}
