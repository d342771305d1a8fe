/*
 * Stores and reads subscription purchases in the subscription_purchased table through Room. The
 * constructor builds two reusable statements: an insert adapter that maps an item's seven fields
 * to columns, and a shared delete. Reads map each row back to an item in the same field order.
 * replacePurchases wraps clearPurchases and insertPurchases in an outer transaction, so their own
 * transactions nest inside it.
 */
package subscriptions;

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

import io.reactivex.Single;

/**
 * DAO for the subscription_purchased table, in the form of InAppPurchaseDao: reads return a
 * Single, writes run in transactions.
 */
public final class SubscriptionDaoImpl implements SubscriptionDao {
    /**
     * All three fields are set once in the constructor and shared by every call.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SubscriptionPurchasedItem> insertionAdapter;
    /**
     * One compiled delete statement, acquired for each call and released afterwards so later calls
     * can reuse it.
     */
    public final SharedSQLiteStatement clearStatement;

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one item to placeholders 1 to 7, in the column order of the insert query.
        insertionAdapter = new EntityInsertionAdapter<SubscriptionPurchasedItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SubscriptionPurchasedItem item) {
                statement.bindString(1, item.getOrderId());
                statement.bindString(2, item.getProductId());
                statement.bindString(3, item.getPurchasedToken());
                // Booleans are written as 1 for true and 0 for false, and getAllPurchases reads
                // any non-zero value back as true.
                statement.bindLong(4, item.isAcknowledged() ? 1 : 0);
                statement.bindLong(5, item.getPurchaseTime());
                statement.bindLong(6, item.getPurchaseState());
                statement.bindLong(7, item.getAutoRenewing() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with a stored row on a unique key
                // overwrites it instead of failing the insert.
                return "INSERT OR REPLACE INTO `subscription_purchased` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`,`autoRenewing`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscription_purchased";
            }
        };
    }

    /**
     * No column needs a type converter, since each field is a String, long, int or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<List<SubscriptionPurchasedItem>> getAllPurchases() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from subscription_purchased", 0);
        // The query runs each time the Single is subscribed, not when this method is called.
        return RxRoom.createSingle(new Callable<List<SubscriptionPurchasedItem>>() {
            @Override
            public List<SubscriptionPurchasedItem> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Each lookup throws if the result lacks that column, before any row is read.
                    int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int purchasedTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchasedToken");
                    int acknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    int purchaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
                    int purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState");
                    int autoRenewingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoRenewing");
                    // An empty table yields an empty list, not an error.
                    List<SubscriptionPurchasedItem> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new SubscriptionPurchasedItem(
                                cursor.getString(orderIdIndex),
                                cursor.getString(productIdIndex),
                                cursor.getString(purchasedTokenIndex),
                                cursor.getInt(acknowledgedIndex) != 0,
                                cursor.getLong(purchaseTimeIndex),
                                cursor.getInt(purchaseStateIndex),
                                cursor.getInt(autoRenewingIndex) != 0));
                    }
                    return list;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired query goes back to Room's pool only when the callable is garbage
                // collected.
                query.release();
            }
        });
    }

    @Override
    public void clearPurchases() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call, endTransaction rolls back the delete.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
    }

    @Override
    public void insertPurchases(List<SubscriptionPurchasedItem> purchasedItems) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An empty list inserts nothing and the transaction still commits. If one insert
            // throws, the rows written before it roll back.
            insertionAdapter.insert(purchasedItems);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replacePurchases(List<SubscriptionPurchasedItem> purchasedItems) {
        // The clear and the insert commit or roll back together.
        database.beginTransaction();
        try {
            // Both calls begin transactions that nest inside this one. If insertPurchases throws,
            // setTransactionSuccessful is skipped and the delete is undone as well. For example,
            // replacing three stored rows with a list whose second item fails leaves the original
            // three rows in place.
            clearPurchases();
            insertPurchases(purchasedItems);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
