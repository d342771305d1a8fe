/*
 * Stores and reads sticker_category rows as StickerCategoryEntity. Writes go through
 * insertionAdapter inside a transaction, and reads come from a flowable that re-runs its query
 * whenever sticker_category changes. Each row's list fields pass through json: metadataConverter
 * handles the collection list, and listConverter handles the app-type and group string lists. bind
 * and the read loop must use the same converter for each column.
 */
package net.branera.stickerlibdata.data.db.category;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import net.branera.stickerlibdata.data.db.collection.StickerCollectionTypeConverter;

/**
 * Room DAO for the sticker_category table. List columns are stored as json text.
 */
public final class StickerCategoryDaoImpl implements StickerCategoryDao {
    /**
     * Passed to the flowable as the table it watches, so any write to this table re-triggers
     * getStickerCategories.
     */
    public static final String TABLE = "sticker_category";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<StickerCategoryEntity> insertionAdapter;
    public final CollectionMetadataTypeConverter metadataConverter = new CollectionMetadataTypeConverter();
    public final StickerCollectionTypeConverter listConverter = new StickerCollectionTypeConverter();

    public StickerCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Because of INSERT OR REPLACE, a category whose categoryId is already stored overwrites
        // the whole old row, every column included.
        insertionAdapter = new EntityInsertionAdapter<StickerCategoryEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sticker_category` (`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`availableAppTypes`,`abGroup`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerCategoryEntity entity) {
                // Placeholders 1 to 9 follow the column list in createQuery; reordering one side
                // without the other stores values in the wrong columns.
                statement.bindString(1, entity.getCategoryId());
                statement.bindString(2, metadataConverter.metadataListToJson(entity.getCollectionMetadataList()));
                statement.bindString(3, entity.getCategoryName());
                statement.bindString(4, entity.getIconUrl());
                statement.bindLong(5, entity.getCategoryIndex());
                statement.bindString(6, entity.getDisplayType());
                statement.bindLong(7, entity.getSpanCount());
                statement.bindString(8, listConverter.stringListToJson(entity.getAvailableAppTypes()));
                statement.bindString(9, listConverter.stringListToJson(entity.getAbGroup()));
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<StickerCategoryEntity>> getStickerCategories() {
        // The query is acquired once and reused by every re-run of the flowable, which is why it
        // is released only when the callable is finalized rather than after each call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sticker_category", 0);
        return RxRoom.createFlowable(database, new String[]{TABLE}, new Callable<List<StickerCategoryEntity>>() {
            @Override
            public List<StickerCategoryEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name rather than by position, so SELECT * works
                    // whatever order the table stores them in.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionMetadataList");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                    int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
                    int displayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayType");
                    int spanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spanCount");
                    int appTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableAppTypes");
                    int abGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abGroup");
                    List<StickerCategoryEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the order of StickerCategoryEntity's constructor; a
                        // metadata column whose json parses to null comes back from the converter
                        // as an empty list.
                        list.add(new StickerCategoryEntity(
                                cursor.getString(idIndex),
                                metadataConverter.jsonToMetadataList(cursor.getString(metadataIndex)),
                                cursor.getString(nameIndex),
                                cursor.getString(iconIndex),
                                cursor.getInt(indexIndex),
                                cursor.getString(displayTypeIndex),
                                cursor.getInt(spanIndex),
                                listConverter.jsonToStringList(cursor.getString(appTypesIndex)),
                                listConverter.jsonToStringList(cursor.getString(abGroupIndex))));
                    }
                    return list;
                } finally {
                    // Closed in finally, so a converter that throws on bad json still frees the
                    // cursor.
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
     * All categories go in one transaction. If any insert throws, endTransaction runs without
     * setTransactionSuccessful and the whole list is rolled back.
     */
    @Override
    public void insertCategories(List<StickerCategoryEntity> categories) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern for a single entity; a stored row with the same categoryId is
     * replaced.
     */
    @Override
    public void insertCategory(StickerCategoryEntity category) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
