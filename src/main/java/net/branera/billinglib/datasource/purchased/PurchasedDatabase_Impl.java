package net.branera.billinglib.datasource.purchased;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dbutil.DatabaseUtils;
import dbutil.TableSchema;

import app.billing.db.InAppPurchaseDao;
import app.billing.db.PurchaseDao;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import subscriptions.SubscriptionDao;
import subscriptions.SubscriptionDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with two tables, in_app_purchased and subscription_purchased, each keyed by
 * orderId. DAOs are created on first request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedDatabase_Impl extends PurchasedDatabase {
  public volatile PurchaseDao inAppPurchasedDao;

  public volatile SubscriptionDao subscriptionPurchasedDao;

  @Override
  public SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2. The hash inserted into room_master_table must equal the first hash passed
    // to RoomOpenHelper, because Room compares them when it opens the database. Change both
    // whenever a table changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        // These column types, NOT NULL flags and primary keys must match onValidateSchema exactly,
        // or validation fails on open.
        _db.execSql("CREATE TABLE IF NOT EXISTS `in_app_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS `subscription_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables overwrites
        // the hash instead of adding a second one.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c22353a8a0a10ca25c26edf3acad077')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        _db.execSql("DROP TABLE IF EXISTS `in_app_purchased`");
        _db.execSql("DROP TABLE IF EXISTS `subscription_purchased`");
        // mCallbacks is read into a local once and then null-checked, so a null list simply skips
        // notification.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // Assigned first, so the invalidation tracker setup and the onOpen callbacks below run
        // against this opened database.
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
      public void onPreMigrate(SqlDatabase _db) {
        DatabaseUtils.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SqlDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsInAppPurchased = new HashMap<String, TableSchema.Column>(6);
        // orderId alone has 1 in the fourth argument, matching PRIMARY KEY(`orderId`) in
        // createAllTables. Every other column has 0.
        _columnsInAppPurchased.put("orderId", new TableSchema.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsInAppPurchased.put("productId", new TableSchema.Column("productId", "TEXT", true, 0, null, 1));
        _columnsInAppPurchased.put("purchasedToken", new TableSchema.Column("purchasedToken", "TEXT", true, 0, null, 1));
        _columnsInAppPurchased.put("isAcknowledged", new TableSchema.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
        _columnsInAppPurchased.put("purchaseTime", new TableSchema.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsInAppPurchased.put("purchaseState", new TableSchema.Column("purchaseState", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInAppPurchased = new HashSet(0);
        final HashSet _indicesInAppPurchased = new HashSet(0);
        final TableSchema _infoInAppPurchased = new TableSchema("in_app_purchased", _columnsInAppPurchased, _foreignKeysInAppPurchased, _indicesInAppPurchased);
        final TableSchema _existingInAppPurchased = TableSchema.read(_db, "in_app_purchased");
        // The first table that differs returns a failed result with expected and found schemas.
        // When in_app_purchased fails, subscription_purchased is not checked.
        if (!_infoInAppPurchased.equals(_existingInAppPurchased)) {
          return new RoomOpenHelper.ValidationResult(false, "in_app_purchased(net.branera.billinglib.datasource.purchased.inapps.local.InAppPurchasedItem).\n"
                  + " Expected:\n" + _infoInAppPurchased + "\n"
                  + " Found:\n" + _existingInAppPurchased);
        }
        // Same columns as in_app_purchased, plus autoRenewing, for seven in total.
        final HashMap<String, TableSchema.Column> _columnsSubscriptionPurchased = new HashMap<String, TableSchema.Column>(7);
        _columnsSubscriptionPurchased.put("orderId", new TableSchema.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsSubscriptionPurchased.put("productId", new TableSchema.Column("productId", "TEXT", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchasedToken", new TableSchema.Column("purchasedToken", "TEXT", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("isAcknowledged", new TableSchema.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchaseTime", new TableSchema.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("purchaseState", new TableSchema.Column("purchaseState", "INTEGER", true, 0, null, 1));
        _columnsSubscriptionPurchased.put("autoRenewing", new TableSchema.Column("autoRenewing", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSubscriptionPurchased = new HashSet(0);
        final HashSet _indicesSubscriptionPurchased = new HashSet(0);
        final TableSchema _infoSubscriptionPurchased = new TableSchema("subscription_purchased", _columnsSubscriptionPurchased, _foreignKeysSubscriptionPurchased, _indicesSubscriptionPurchased);
        final TableSchema _existingSubscriptionPurchased = TableSchema.read(_db, "subscription_purchased");
        if (!_infoSubscriptionPurchased.equals(_existingSubscriptionPurchased)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_purchased(net.branera.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedItem).\n"
                  + " Expected:\n" + _infoSubscriptionPurchased + "\n"
                  + " Found:\n" + _existingSubscriptionPurchased);
        }
        // Reached only when both tables match their expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c22353a8a0a10ca25c26edf3acad077", "d9108194a2c0acae0913f43804d743a6");
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SqlOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker observes only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "in_app_purchased","subscription_purchased");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SqlDatabase _db = super.getOpenHelper().getWritableDb();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSql("DELETE FROM `in_app_purchased`");
      _db.execSql("DELETE FROM `subscription_purchased`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful was reached. The checkpoint and
      // VACUUM run even after a failed delete.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSql("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converters its implementation requires.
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
    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
    // re-check under synchronized(this) ensures only one InAppPurchaseDao is built per database.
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
    // Same lazy pattern, which ensures a single SubscriptionDaoImpl per database instance.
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
