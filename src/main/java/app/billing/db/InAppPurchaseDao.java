/*
 * Stores in-app purchase records in the in_app_purchased table through Room and reads them back.
 * Writes use a prebuilt insertion adapter that binds one PurchasedItem per row, plus a shared
 * DELETE statement. Reads run a SELECT inside a Callable wrapped as an RxJava Single, so the query
 * runs when the Single is subscribed, not when getAllPurchases returns. Each write method opens
 * its own transaction and commits only if its work returns without throwing, so a failure partway
 * through a batch rolls back the whole call.
 */
package app.billing.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Single;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InAppPurchaseDao implements PurchaseDao {
    public final RoomDatabase database;
    /**
     * Reused for every insertPurchases call; Room compiles the INSERT from createQuery and calls
     * bind once per list element.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * One compiled DELETE shared across calls; each acquire must be paired with a release so the
     * next caller can reuse the statement.
     */
    public final SharedSQLiteStatement clearStatement;

    public InAppPurchaseDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindPurchase(statement, (PurchasedItem) entity);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that collides with an existing row's key or unique
                // constraint replace that row, so re-inserting a purchase updates it instead of
                // failing.
                return "INSERT OR REPLACE INTO `in_app_purchased` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`) VALUES (?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order in createQuery: orderId,
            // productId, purchasedToken, isAcknowledged, purchaseTime, purchaseState. Each
            // nullable string is checked first so a null value is stored as SQL NULL.
            public void bindPurchase(SupportSQLiteStatement statement, PurchasedItem purchase) {
                if (purchase.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, purchase.getOrderId());
                }
                if (purchase.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, purchase.getProductId());
                }
                if (purchase.getPurchasedToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, purchase.getPurchasedToken());
                }
                // SQLite has no boolean type, so acknowledged is stored as 1 or 0; getAllPurchases
                // maps any nonzero value back to true.
                statement.bindLong(4, (long) (purchase.isAcknowledged() ? 1 : 0));
                statement.bindLong(5, purchase.getPurchaseTime());
                statement.bindLong(6, purchase.getPurchaseState());
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM in_app_purchased";
            }
        };
    }

    // Accessor for the database used by the query callable.
    public static RoomDatabase getDatabase(InAppPurchaseDao dao) {
        return dao.database;
    }

    /**
     * No type converters are needed because every column maps directly to a String, long or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<List<PurchasedItem>> getAllPurchases() {
        // The query object is acquired once per getAllPurchases call and released in the
        // callable's finalize, so every subscription to the returned Single reuses the same query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from in_app_purchased", 0);
        return RxRoom.createSingle(new Callable<List<PurchasedItem>>() {
            @Override
            public List<PurchasedItem> call() {
                // Runs on whichever thread subscribes to the Single; false skips copying the
                // cursor into memory, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(InAppPurchaseDao.getDatabase(InAppPurchaseDao.this), query, false, null);
                List<PurchasedItem> list;
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws IllegalArgumentException.
                    int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int purchasedTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchasedToken");
                    int acknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    int purchaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
                    int purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                        String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                        String purchasedToken = cursor.isNull(purchasedTokenIndex) ? null : cursor.getString(purchasedTokenIndex);
                        // Any nonzero value reads as acknowledged, matching the 1 or 0 written by
                        // bindPurchase.
                        boolean acknowledged = cursor.getInt(acknowledgedIndex) != 0;
                        long purchaseTime = cursor.getLong(purchaseTimeIndex);
                        int purchaseState = cursor.getInt(purchaseStateIndex);
                        list.add(new PurchasedItem(orderId, productId, purchasedToken, acknowledged, purchaseTime, purchaseState));
                    }
                } finally {
                    // Closed even when reading a row throws, so a failed read does not leave the
                    // cursor open.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // Returns the query to Room's shared pool once the callable is garbage collected.
                query.release();
            }
        });
    }

    @Override
    public void clearPurchases() {
        // Fails fast if the current thread is inside a coroutine-based Room transaction, where
        // this blocking transaction is not allowed.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            // The DELETE runs in its own transaction; setTransactionSuccessful is reached only if
            // executeUpdateDelete returns, otherwise endTransaction rolls back.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back for reuse even when
            // the transaction fails.
            clearStatement.release(statement);
        }
    }

    @Override
    public void replacePurchases(List<PurchasedItem> purchaseList) {
        // Wraps the interface's default implementation in one transaction so all its steps commit
        // together or not at all; transactions begun inside it nest within this one.
        database.beginTransaction();
        try {
            PurchaseDao.DefaultImpls.replacePurchases(this, purchaseList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertPurchases(List<PurchasedItem> purchases) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds and executes the INSERT OR REPLACE once per item; an empty list commits an
            // empty transaction.
            insertionAdapter.insert(purchases);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
