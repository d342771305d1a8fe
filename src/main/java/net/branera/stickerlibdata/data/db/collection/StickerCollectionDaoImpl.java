/*
 * Stores, finds and removes sticker_collection rows. Writes are blocking calls inside
 * transactions: insertCollection goes through an INSERT OR REPLACE adapter, and
 * clearStickerCollection goes through one shared DELETE statement. Two flowables re-run their
 * queries whenever sticker_collection changes: one lists downloaded ids, and the other reads one
 * collection through readEntity. isCollectionExist answers once, on the caller's thread. One
 * converter turns the sticker, app-type and locale-name lists into json on write and back on read.
 */
package net.branera.stickerlibdata.data.db.collection;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Room DAO for the sticker_collection table. List columns are stored as json text.
 */
public final class StickerCollectionDaoImpl implements StickerCollectionDao {
    /**
     * The table name the flowables watch for invalidation.
     */
    public static final String TABLE = "sticker_collection";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<StickerCollectionEntity> insertionAdapter;
    /**
     * Built once and handed out by acquire, so clearStickerCollection reuses one compiled DELETE
     * instead of preparing it on every call.
     */
    public final SharedSQLiteStatement clearStatement;
    public final StickerCollectionTypeConverter converter = new StickerCollectionTypeConverter();

    public StickerCollectionDaoImpl(RoomDatabase database) {
        this.database = database;
        // A later insert with the same collectionId overwrites the stored row, its isDownloaded
        // value included.
        insertionAdapter = new EntityInsertionAdapter<StickerCollectionEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sticker_collection` (`collectionId`,`isPremium`,`collectionName`,`collectionStickers`,`availableAppTypes`,`localeNames`,`isDownloaded`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerCollectionEntity entity) {
                // Placeholders follow the column order in createQuery; isPremium is stored as 1 or
                // 0, and readEntity turns any non-zero value back into true.
                statement.bindLong(1, entity.getCollectionId());
                statement.bindLong(2, entity.isPremium() ? 1 : 0);
                statement.bindString(3, entity.getCollectionName());
                statement.bindString(4, converter.stickerListToJson(entity.getCollectionStickers()));
                statement.bindString(5, converter.stringListToJson(entity.getAvailableAppTypes()));
                statement.bindString(6, converter.localNameListToJson(entity.getLocaleNames()));
                // isDownloaded is stored as given, and getDownloadedStickerCollectionIds lists a
                // collection only when the value is exactly 1, so 2 or -1 would not count as
                // downloaded.
                statement.bindLong(7, entity.isDownloaded());
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sticker_collection WHERE collectionId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<Integer>> getDownloadedStickerCollectionIds() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT collectionId FROM sticker_collection WHERE isDownloaded = 1", 0);
        // Re-queried on every change to sticker_collection, so the list updates when a collection
        // is inserted, marked downloaded or cleared.
        return RxRoom.createFlowable(database, new String[]{TABLE}, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<Integer> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is collectionId, the only column selected.
                        ids.add(cursor.getInt(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flowable<StickerCollectionEntity> getStickerCollection(int collectionId) {
        // The id is bound once here, so each returned flowable follows only the collection it was
        // created for.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sticker_collection WHERE collectionId = ?", 1);
        query.bindLong(1, collectionId);
        // Room's flowables skip null results, so a missing row emits nothing.
        return RxRoom.createFlowable(database, new String[]{TABLE}, new Callable<StickerCollectionEntity>() {
            @Override
            public StickerCollectionEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // collectionId is the primary key, so at most one row matches and only the
                    // first is read; no row gives null.
                    return cursor.moveToFirst() ? readEntity(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Looks up columns by name and maps each stored json string back to its list through
     * converter; the argument order must match StickerCollectionEntity's constructor.
     */
    public StickerCollectionEntity readEntity(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionId");
        int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionName");
        int stickersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionStickers");
        int appTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableAppTypes");
        int localeNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localeNames");
        int downloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
        return new StickerCollectionEntity(
                cursor.getInt(idIndex),
                cursor.getInt(premiumIndex) != 0,
                cursor.getString(nameIndex),
                converter.jsonToStickerList(cursor.getString(stickersIndex)),
                converter.jsonToStringList(cursor.getString(appTypesIndex)),
                converter.jsonToLocaleNameList(cursor.getString(localeNamesIndex)),
                cursor.getInt(downloadedIndex));
    }

    /**
     * Runs at once on the calling thread rather than as a flowable. COUNT(*) always returns one
     * row, holding 0 or 1 because collectionId is the primary key.
     */
    @Override
    public int isCollectionExist(int collectionId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sticker_collection WHERE collectionId = ?", 1);
        query.bindLong(1, collectionId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // This query is used only once, so it is released along with the cursor, unlike the
            // flowable queries, which are kept for re-runs.
            query.release();
        }
    }

    /**
     * A blocking insert in its own transaction; if it fails, the transaction rolls back and any
     * old row stays.
     */
    @Override
    public void insertCollection(StickerCollectionEntity collectionEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(collectionEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearStickerCollection(int collectionId) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back for reuse even when the delete throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        statement.bindLong(1, collectionId);
        database.beginTransaction();
        try {
            // An id with no row deletes nothing and the transaction still commits.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }
}
