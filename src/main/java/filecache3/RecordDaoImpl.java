/*
 * Stores and reads download records in a Room database and exposes each operation as an RxJava
 * Completable or Single, so no SQL runs until a subscriber arrives. Three writes use an insert
 * adapter and two shared statements built once in the constructor, while deleteRecords compiles
 * its own statement because its placeholder count varies; each write runs in its own transaction
 * and is not committed if it throws. Reads acquire a pooled query with any argument bound at call
 * time, map columns by name into DownloadRecord objects, and close the cursor on every path. A
 * lookup that finds no row fails its Single with EmptyResultSetException.
 */
package filecache3;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write wraps its work in a Callable passed to Completable.fromCallable. Each read goes through
 * RxRoom.createSingle, which runs its Callable on every subscription.
 */
public final class RecordDaoImpl implements RecordDao {
    public final RoomDatabase __db;

    /**
     * Reused across calls; EntityInsertionAdapter and SharedSQLiteStatement each keep a compiled
     * statement that acquire() hands out and release() takes back.
     */
    public final EntityInsertionAdapter<DownloadRecord> __insertionAdapterOfDownloadRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteRecordsBefore;

    public final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

    /**
     * Builds the insert adapter and the two shared statement holders once; nothing is queried
     * here.
     */
    public RecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadRecord = new EntityInsertionAdapter<DownloadRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a primary or unique key replace the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement state, DownloadRecord value) {
                bindValues(state, value);
            }

            // Binds parameters 1 to 9 by position; each string field binds NULL when it is null,
            // while the three numeric values go straight to bindLong.
            public void bindValues(SupportSQLiteStatement state,
                    DownloadRecord value) {
                if (value.getUrl() == null) {
                    state.bindNull(1);
                } else {
                    state.bindString(1, value.getUrl());
                }
                if (value.getFileName() == null) {
                    state.bindNull(2);
                } else {
                    state.bindString(2, value.getFileName());
                }
                if (value.getEncodedFileName() == null) {
                    state.bindNull(3);
                } else {
                    state.bindString(3, value.getEncodedFileName());
                }
                if (value.getFileExtension() == null) {
                    state.bindNull(4);
                } else {
                    state.bindString(4, value.getFileExtension());
                }
                if (value.getFilePath() == null) {
                    state.bindNull(5);
                } else {
                    state.bindString(5, value.getFilePath());
                }
                state.bindLong(6, value.getTimestamp());
                state.bindLong(7, value.getSize());
                if (value.getEtag() == null) {
                    state.bindNull(8);
                } else {
                    state.bindString(8, value.getEtag());
                }
                state.bindLong(9, value.getLastAccessed());
            }
        };
        // It removes no row: the SQL only sets last_read_at on rows whose url matches.
        this.__preparedStmtOfDeleteRecordsBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE record_entity SET last_read_at=? WHERE url = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM record_entity WHERE url = ?";
                return _query;
            }
        };
    }

    /**
     * Nothing runs at call time; each subscription runs the insert, and a thrown error reaches the
     * subscriber through the Completable.
     */
    @Override
    public io.reactivex.Completable insertRecord(final DownloadRecord downloadRecord) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDownloadRecord.insert(downloadRecord);
                    // Marking success before endTransaction() commits; if insert() throws, this
                    // line is skipped and the finally block ends the transaction without
                    // committing.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable deleteRecord(final String url) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is bound before the try; a null url binds NULL, and url =
                // NULL matches no row in SQL, so nothing is deleted.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
                if (url == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, url);
                }
                try {
                    __db.beginTransaction();
                    try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                    } finally {
                    __db.endTransaction();
                    }
                } finally {
                    // Released in an outer finally so the shared statement goes back to its holder
                    // even if the transaction code throws.
                    __preparedStmtOfDeleteRecord.release(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Single<List<DownloadRecord>> getAllRecords() {
        final String _sql = "SELECT * from record_entity";
        // The pooled query is acquired once per getAllRecords() call, not per subscription, and
        // every subscription reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<DownloadRecord>>() {
            @Override
            public List<DownloadRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so column order in the table does not
                    // matter; a missing column makes the read fail.
                    final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfEncodedFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_file_name");
                    final int _cursorIndexOfFileExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_extension");
                    final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfLastAccessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_at");
                    final int _cursorIndexOfEtag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
                    final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_length");
                    // Sized from the row count; an empty table yields an empty list, not an error,
                    // unlike findRecordByUrl().
                    final List<DownloadRecord> _result = new ArrayList<DownloadRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadRecord _item;
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpEncodedFileName;
                        if (_cursor.isNull(_cursorIndexOfEncodedFileName)) {
                            _tmpEncodedFileName = null;
                        } else {
                            _tmpEncodedFileName = _cursor.getString(_cursorIndexOfEncodedFileName);
                        }
                        final String _tmpFileExtension;
                        if (_cursor.isNull(_cursorIndexOfFileExtension)) {
                            _tmpFileExtension = null;
                        } else {
                            _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final long _tmpTimestamp;
                        // The three numeric columns are read with getLong and no null check,
                        // unlike the string columns.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final long _tmpLastAccessed;
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                        final String _tmpEtag;
                        if (_cursor.isNull(_cursorIndexOfEtag)) {
                            _tmpEtag = null;
                        } else {
                            _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        // Constructor order is url, file name, encoded name, extension, path,
                        // created_at, last_read_at, etag, file_total_length.
                        _item = new DownloadRecord(_tmpUrl,_tmpFileName,_tmpEncodedFileName,_tmpFileExtension,_tmpFilePath,_tmpTimestamp,_tmpLastAccessed,_tmpEtag,_tmpSize);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a mapping failure does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the query to Room's pool only when the garbage collector finalizes this
                // Callable, which may be well after the last subscription.
                _statement.release();
            }
        });
    }

    /**
     * Same acquire, transaction and release pattern as deleteRecord(), with two parameters instead
     * of one.
     */
    @Override
    public io.reactivex.Completable deleteRecordsBefore(final String url, final long lastReadAt) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsBefore.acquire();
                // Parameter 1 is the new last_read_at value and parameter 2 the url, matching the
                // order of the placeholders in the SQL.
                _stmt.bindLong(1, lastReadAt);
                if (url == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, url);
                }
                try {
                    __db.beginTransaction();
                    try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                    } finally {
                    __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteRecordsBefore.release(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Single<DownloadRecord> findRecordByUrl(final String url) {
        final String _sql = "SELECT * from record_entity WHERE url = ?";
        // The url is bound now, so every subscription to this Single queries the value given at
        // call time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        return RxRoom.createSingle(new Callable<DownloadRecord>() {
            @Override
            public DownloadRecord call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfEncodedFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_file_name");
                    final int _cursorIndexOfFileExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_extension");
                    final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfLastAccessed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_at");
                    final int _cursorIndexOfEtag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
                    final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_length");
                    final DownloadRecord _result;
                    // Only the first row is mapped; any further rows with the same url are
                    // ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpEncodedFileName;
                        if (_cursor.isNull(_cursorIndexOfEncodedFileName)) {
                            _tmpEncodedFileName = null;
                        } else {
                            _tmpEncodedFileName = _cursor.getString(_cursorIndexOfEncodedFileName);
                        }
                        final String _tmpFileExtension;
                        if (_cursor.isNull(_cursorIndexOfFileExtension)) {
                            _tmpFileExtension = null;
                        } else {
                            _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final long _tmpLastAccessed;
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                        final String _tmpEtag;
                        if (_cursor.isNull(_cursorIndexOfEtag)) {
                            _tmpEtag = null;
                        } else {
                            _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _result = new DownloadRecord(_tmpUrl,_tmpFileName,_tmpEncodedFileName,_tmpFileExtension,_tmpFilePath,_tmpTimestamp,_tmpLastAccessed,_tmpEtag,_tmpSize);
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        // No matching row, including for a null url, fails the Single with this
                        // exception, whose message carries the SQL text.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Completable deleteRecords(final List<String> urls) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM record_entity WHERE url in (");
                // The list is read when a subscriber arrives, so edits made after the call still
                // count. One placeholder is appended per entry, so three urls give url in (?,?,?);
                // a null list throws at size() and fails the Completable.
                final int _inputSize = urls.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled for each subscription rather than shared, since the placeholder count
                // changes with the list size.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // SQLite parameters start at 1; a null entry binds NULL and matches no row.
                int _argIndex = 1;
                for (String _item : urls) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction starts only after binding, so a failure while building or
                // compiling the SQL leaves no transaction open.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Single<Integer> countRecords(final String url) {
        // COUNT(*) always returns one row, so a url with no records, or a null url, yields 0.
        final String _sql = "SELECT COUNT(*) FROM record_entity WHERE url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is the COUNT(*) value; the result has no named column to look
                        // up.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list: this DAO declares no type converters it needs.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
