/*
 * Room database holding stored purchases in two tables, in_app_purchased and
 * subscription_purchased, each keyed by orderId. createOpenHelper connects a RoomOpenHelper
 * delegate that creates, drops and validates these tables for schema version 2, and registered
 * Room callbacks are told of create, open and destructive migration. The DAO getters each build
 * their DAO lazily and share it across threads. clearAllTables empties both tables off the main
 * thread.
 */
package net.branera.billinglib.datasource.purchased;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.billing.db.InAppPurchaseDao;
import app.billing.db.PurchaseDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import subscriptions.SubscriptionDao;
import subscriptions.SubscriptionDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedDatabase_Impl extends PurchasedDatabase {
  // Volatile, so the unlocked first check in getPurchasedDao sees a fully built DAO that another
  // thread published.
  public volatile PurchaseDao inAppPurchasedDao;

  public volatile SubscriptionDao subscriptionPurchasedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version. On open, RoomOpenHelper compares the hash strings passed after
    // the delegate with the one stored in room_master_table, so the first must stay identical to
    // the value inserted in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // orderId is the primary key, so a plain insert of a repeated orderId fails. Every column
        // is NOT NULL, and isAcknowledged, purchaseTime and purchaseState are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single hash row; INSERT OR REPLACE overwrites it on each run
        // instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c22353a8a0a10ca25c26edf3acad077')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables. Callbacks are then told of the data loss through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `in_app_purchased`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_purchased`");
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before callbacks run, so an
        // onOpen callback already sees an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, primary-key position (1 for
        // orderId, 0 for the rest), default value (none) and a created-from marker.
        final HashMap<String, TableInfo.Column> _columnsInAppPurchased = new HashMap<String, TableInfo.Column>(6);
        _columnsInAppPurchased.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsInAppPurchased.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsInAppPurchased.put("purchasedToken", new TableInfo.Column("purchasedToken", "TEXT", true, 0, null, 1));
        _columnsInAppPurchased.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
        _columnsInAppPurchased.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsInAppPurchased.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInAppPurchased = new HashSet(0);
        final HashSet _indicesInAppPurchased = new HashSet(0);
        final TableInfo _infoInAppPurchased = new TableInfo("in_app_purchased", _columnsInAppPurchased, _foreignKeysInAppPurchased, _indicesInAppPurchased);
        // TableInfo.read loads the table's real shape from the database. Any difference in
        // columns, foreign keys or indices fails validation with a message showing both shapes.
        final TableInfo _existingInAppPurchased = TableInfo.read(_db, "in_app_purchased");
        if (!_infoInAppPurchased.equals(_existingInAppPurchased)) {
          // Returns on the first mismatch, so subscription_purchased is not checked when
          // in_app_purchased fails.
          return new RoomOpenHelper.ValidationResult(false, "in_app_purchased(net.branera.billinglib.datasource.purchased.inapps.local.InAppPurchasedItem).\n"
                  + " Expected:\n" + _infoInAppPurchased + "\n"
                  + " Found:\n" + _existingInAppPurchased);
        }
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPurchased = new HashMap<String, TableInfo.Column>(7);
        _columnsSubscriptionPurchased.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsSubscriptionPurchased.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchasedToken", new TableInfo.Column("purchasedToken", "TEXT", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("autoRenewing", new TableInfo.Column("autoRenewing", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSubscriptionPurchased = new HashSet(0);
        final HashSet _indicesSubscriptionPurchased = new HashSet(0);
        final TableInfo _infoSubscriptionPurchased = new TableInfo("subscription_purchased", _columnsSubscriptionPurchased, _foreignKeysSubscriptionPurchased, _indicesSubscriptionPurchased);
        final TableInfo _existingSubscriptionPurchased = TableInfo.read(_db, "subscription_purchased");
        if (!_infoSubscriptionPurchased.equals(_existingSubscriptionPurchased)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_purchased(net.branera.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedItem).\n"
                  + " Expected:\n" + _infoSubscriptionPurchased + "\n"
                  + " Found:\n" + _existingSubscriptionPurchased);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c22353a8a0a10ca25c26edf3acad077", "d9108194a2c0acae0913f43804d743a6");
    // The helper comes from the caller-supplied factory, with this database's name and the open
    // callback above, so schema checks run when the database is first opened through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. No shadow or view tables exist, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "in_app_purchased","subscription_purchased");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `in_app_purchased`");
      _db.execSQL("DELETE FROM `subscription_purchased`");
      // Success is marked inside try so that endTransaction commits. If either DELETE throws,
      // endTransaction in finally rolls back both.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after endTransaction because SQLite cannot VACUUM inside
      // a transaction. The inTransaction check skips VACUUM while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchaseDao.class, InAppPurchaseDao.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    List _autoMigrationList = new ArrayList();
    return _autoMigrationList;
  }

  @Override
  public PurchaseDao getPurchasedDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from each building one. For example, if two threads
    // both see null, the first to lock creates the DAO and the second finds it set and returns the
    // same instance.
    if (inAppPurchasedDao != null) {
      return inAppPurchasedDao;
    } else {
      synchronized(this) {
        if(inAppPurchasedDao == null) {
          inAppPurchasedDao = new InAppPurchaseDao(this);
        }
        return inAppPurchasedDao;
      }
    }
  }

  @Override
  public SubscriptionDao getPurchaseHistoryDao() {
    // Same lazy pattern as getPurchasedDao, creating SubscriptionDaoImpl and locking on this
    // database object.
    if (subscriptionPurchasedDao != null) {
      return subscriptionPurchasedDao;
    } else {
      synchronized(this) {
        if(subscriptionPurchasedDao == null) {
          subscriptionPurchasedDao = new SubscriptionDaoImpl(this);
        }
        return subscriptionPurchasedDao;
      }
    }
  }
}
