/*
 * Implements StickerMarketDao on Room for the sticker_market table. Inserts bind each entity into
 * one reused INSERT OR REPLACE statement, and the clear runs a shared DELETE statement. Reads go
 * through an RxRoom flowable that reruns the SELECT whenever the table changes. Two converters
 * turn the metadata list and the string lists into json text on write and back into lists on read.
 * replaceStickerMarketEntities opens an outer transaction, and the clear and insert transactions
 * nest inside it and commit with it.
 */
package net.branera.stickerlibdata.data.db.market;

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
import net.branera.stickerlibdata.data.db.category.CollectionMetadataTypeConverter;
import net.branera.stickerlibdata.data.db.collection.StickerCollectionTypeConverter;

/**
 * Room DAO for the sticker_market table. List columns are stored as json text; the downloaded
 * flag is not stored.
 */
public final class StickerMarketDaoImpl implements StickerMarketDao {
    /**
     * Name the flowable watches for invalidation; it has to match the table named in the SQL
     * strings below, or changes would not trigger a re-read.
     */
    public static final String TABLE = "sticker_market";

    public final RoomDatabase database;
    /**
     * Built once in the constructor; Room compiles the INSERT once and reuses it for every entity
     * inserted.
     */
    public final EntityInsertionAdapter<StickerMarketEntity> insertionAdapter;
    /**
     * Acquired and released around each use, so a second concurrent clear gets its own compiled
     * statement instead of binding the shared one.
     */
    public final SharedSQLiteStatement clearStatement;
    /**
     * Plain fields used directly by bind and by the read callable, not looked up through Room.
     */
    public final CollectionMetadataTypeConverter metadataConverter = new CollectionMetadataTypeConverter();
    public final StickerCollectionTypeConverter listConverter = new StickerCollectionTypeConverter();

    public StickerMarketDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<StickerMarketEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 14 below; with OR REPLACE, a
                // row whose key is already stored is overwritten instead of failing the insert.
                return "INSERT OR REPLACE INTO `sticker_market` (`groupId`,`collectionMetadataList`,`previewImageUrl`,`collectionDetailImageUrl`,`availableType`,`categoryId`,`collectionId`,`name`,`iconUrl`,`categoryIndex`,`displayType`,`span`,`abTestGroup`,`availableAppTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerMarketEntity entity) {
                // Index n binds the n-th column of createQuery, so reordering either side stores
                // values in the wrong columns.
                statement.bindString(1, entity.getGroupId());
                // The metadata list is stored as one json string and parsed back by
                // jsonToMetadataList on read.
                statement.bindString(2, metadataConverter.metadataListToJson(entity.getCollectionMetadataList()));
                statement.bindString(3, entity.getPreviewImageUrl());
                statement.bindString(4, entity.getCollectionDetailImageUrl());
                statement.bindString(5, entity.getAvailableType());
                statement.bindString(6, entity.getCategoryId());
                // Int fields are bound as long, and the read side takes them back with getInt.
                statement.bindLong(7, entity.getCollectionId());
                statement.bindString(8, entity.getName());
                statement.bindString(9, entity.getIconUrl());
                statement.bindLong(10, entity.getCategoryIndex());
                statement.bindString(11, entity.getDisplayType());
                statement.bindLong(12, entity.getSpan());
                // Both string lists share one converter, so abTestGroup and availableAppTypes use
                // the same json form.
                statement.bindString(13, listConverter.stringListToJson(entity.getAbTestGroup()));
                statement.bindString(14, listConverter.stringListToJson(entity.getAvailableAppTypes()));
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sticker_market";
            }
        };
    }

    /**
     * No converter classes are declared to Room for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<StickerMarketEntity>> getStickerMarketEntities() {
        // Acquired once per call of getStickerMarketEntities and shared by every rerun of the
        // callable; the query has no bind arguments, hence the 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sticker_market", 0);
        // Room runs the callable on subscription and again after each invalidation of
        // sticker_market, emitting a fresh list each time, including an empty list when the table
        // is empty.
        return RxRoom.createFlowable(database, new String[]{TABLE}, new Callable<List<StickerMarketEntity>>() {
            @Override
            public List<StickerMarketEntity> call() {
                // The cursor is closed in finally even if a column lookup or a json conversion
                // throws.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws instead of reading wrong data.
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionMetadataList");
                    int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewImageUrl");
                    int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionDetailImageUrl");
                    int availableTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableType");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int collectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                    int categoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
                    int displayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayType");
                    int spanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "span");
                    int abTestGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abTestGroup");
                    int appTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableAppTypes");
                    // Presized to the row count of the cursor.
                    List<StickerMarketEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the entity's declared field order; every row gets
                        // isDownloaded false, because the table has no column for it.
                        list.add(new StickerMarketEntity(
                                cursor.getString(groupIdIndex),
                                metadataConverter.jsonToMetadataList(cursor.getString(metadataIndex)),
                                cursor.getString(previewIndex),
                                cursor.getString(detailIndex),
                                cursor.getString(availableTypeIndex),
                                cursor.getString(categoryIdIndex),
                                cursor.getInt(collectionIdIndex),
                                cursor.getString(nameIndex),
                                cursor.getString(iconIndex),
                                cursor.getInt(categoryIndexIndex),
                                cursor.getString(displayTypeIndex),
                                cursor.getInt(spanIndex),
                                listConverter.jsonToStringList(cursor.getString(abTestGroupIndex)),
                                listConverter.jsonToStringList(cursor.getString(appTypesIndex)),
                                false));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's pool only when the callable is garbage collected, so
                // the query stays valid for every rerun of the flowable.
                query.release();
            }
        });
    }

    @Override
    public void clearStickerMarketEntities() {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        // Runs in its own transaction, or joins the outer one when replaceStickerMarketEntities
        // has already opened it.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, so the shared statement can be handed out
            // again.
            clearStatement.release(statement);
        }
    }

    @Override
    public void insertStickerMarketEntities(List<StickerMarketEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One compiled statement is reused for every entity; an empty list inserts nothing but
            // still commits.
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Clear and insert run in one transaction, so readers never see an empty market in between.
     */
    @Override
    public void replaceStickerMarketEntities(List<StickerMarketEntity> entities) {
        // The begin and end calls inside clear and insert nest in this transaction, and nothing
        // commits until this endTransaction runs after setTransactionSuccessful. If the insert
        // throws, this transaction is never marked successful, so the delete is rolled back too.
        database.beginTransaction();
        try {
            clearStickerMarketEntities();
            insertStickerMarketEntities(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
