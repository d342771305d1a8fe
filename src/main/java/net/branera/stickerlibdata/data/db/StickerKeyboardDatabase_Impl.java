/*
 * Wires the three sticker tables into Room. createOpenHelper gives SQLite a delegate that creates
 * the tables in a new file, drops them on destructive migration and checks their shape after they
 * are created or migrated. The invalidation tracker watches the same three tables, so the DAOs'
 * flowables re-run their queries after a write. onOpen must store the database before the tracker
 * starts. The DAO getters share this instance's lock, and clearAllTables empties all three tables
 * in one transaction before compacting the file.
 */
package net.branera.stickerlibdata.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.branera.stickerlibdata.data.db.category.StickerCategoryDao;
import net.branera.stickerlibdata.data.db.category.StickerCategoryDaoImpl;
import net.branera.stickerlibdata.data.db.collection.StickerCollectionDao;
import net.branera.stickerlibdata.data.db.collection.StickerCollectionDaoImpl;
import net.branera.stickerlibdata.data.db.market.StickerMarketDao;
import net.branera.stickerlibdata.data.db.market.StickerMarketDaoImpl;

/**
 * Room database with three tables: sticker_collection (keyed by collectionId), sticker_category
 * (keyed by categoryId) and sticker_market (keyed by groupId). List columns hold json text. DAOs
 * are created on first request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerKeyboardDatabase_Impl extends StickerKeyboardDatabase {
  // Volatile so the unlocked null check in getStickerCollectionDao sees a fully built DAO
  // published by another thread; it stays null until first requested.
  public volatile StickerCollectionDao stickerCollectionDao;

  // Follows the same lazy, lock-guarded pattern as stickerCollectionDao and is filled by
  // getStickerCategoryDao.
  public volatile StickerCategoryDao stickerCategoryDao;

  public volatile StickerMarketDao stickerMarketDao;

  // Delegate(1) sets the schema version recorded in the file. A file with another version goes
  // through migration, which with the destructive fallback set in DBServiceLocator drops and
  // recreates the tables.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The hash written into room_master_table must equal the first hash passed to RoomOpenHelper.
    // Change both, and the version, whenever a table changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only for a new file. Each column list here must match onValidateSchema and the
      // matching DAO's insert statement.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_collection` (`collectionId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `collectionName` TEXT NOT NULL, `collectionStickers` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, `localeNames` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_category` (`categoryId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `availableAppTypes` TEXT NOT NULL, `abGroup` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_market` (`groupId` TEXT NOT NULL, `collectionMetadataList` TEXT NOT NULL, `previewImageUrl` TEXT NOT NULL, `collectionDetailImageUrl` TEXT NOT NULL, `availableType` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `span` INTEGER NOT NULL, `abTestGroup` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id leaves a single row, even when createAllTables runs
        // again after a destructive drop, because dropAllTables keeps room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86f6b1ba40fe48a1433f8f40c8db6bd1')");
      }

      // Used on destructive migration: the three tables go first and then each registered callback
      // is told, so callbacks already see them gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sticker_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_category`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_market`");
        // mCallbacks is read into a local once so the whole loop uses one list; when it is null,
        // no callback runs.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file, so callbacks find the empty tables already in
      // place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // The database is stored first because the invalidation tracker setup and the callbacks work
      // against it; the tracker is what lets the DAO flowables notice writes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Runs before a migration; onPostMigrate, after it, does nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Reads each table's actual shape from the file and compares it with the expected columns,
      // stopping at the first table that differs. A false result makes Room stop the open with the
      // returned message, so no DAO reads a column that is not there.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 7 is the column count. Each Column gives name, SQL type, not-null,
        // position in the primary key (1 for collectionId, 0 for the rest) and default value
        // (none), matching the CREATE TABLE text.
        final HashMap<String, TableInfo.Column> _columns_collection = new HashMap<String, TableInfo.Column>(7);
        _columns_collection.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 1, null, 1));
        _columns_collection.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columns_collection.put("collectionName", new TableInfo.Column("collectionName", "TEXT", true, 0, null, 1));
        _columns_collection.put("collectionStickers", new TableInfo.Column("collectionStickers", "TEXT", true, 0, null, 1));
        _columns_collection.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
        _columns_collection.put("localeNames", new TableInfo.Column("localeNames", "TEXT", true, 0, null, 1));
        _columns_collection.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        // The two empty sets state that the table has no foreign keys and no indices; adding
        // either to the table means adding it here too.
        final TableInfo _info_collection = new TableInfo("sticker_collection", _columns_collection, new HashSet(0), new HashSet(0));
        final TableInfo _existing_collection = TableInfo.read(_db, "sticker_collection");
        // A table missing from the file reads back with no columns, so it fails this comparison as
        // well.
        if (!_info_collection.equals(_existing_collection)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_collection(net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity).\n"
                  + " Expected:\n" + _info_collection + "\n"
                  + " Found:\n" + _existing_collection);
        }
        // Same check for sticker_category, where the TEXT column categoryId is the only primary
        // key column.
        final HashMap<String, TableInfo.Column> _columns_category = new HashMap<String, TableInfo.Column>(9);
        _columns_category.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columns_category.put("collectionMetadataList", new TableInfo.Column("collectionMetadataList", "TEXT", true, 0, null, 1));
        _columns_category.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columns_category.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columns_category.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
        _columns_category.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
        _columns_category.put("spanCount", new TableInfo.Column("spanCount", "INTEGER", true, 0, null, 1));
        _columns_category.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
        _columns_category.put("abGroup", new TableInfo.Column("abGroup", "TEXT", true, 0, null, 1));
        final TableInfo _info_category = new TableInfo("sticker_category", _columns_category, new HashSet(0), new HashSet(0));
        final TableInfo _existing_category = TableInfo.read(_db, "sticker_category");
        if (!_info_category.equals(_existing_category)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_category(net.branera.stickerlibdata.data.db.category.StickerCategoryEntity).\n"
                  + " Expected:\n" + _info_category + "\n"
                  + " Found:\n" + _existing_category);
        }
        // Same check for sticker_market, keyed by groupId; its collectionId is an ordinary column
        // here, not a key.
        final HashMap<String, TableInfo.Column> _columns_market = new HashMap<String, TableInfo.Column>(14);
        _columns_market.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
        _columns_market.put("collectionMetadataList", new TableInfo.Column("collectionMetadataList", "TEXT", true, 0, null, 1));
        _columns_market.put("previewImageUrl", new TableInfo.Column("previewImageUrl", "TEXT", true, 0, null, 1));
        _columns_market.put("collectionDetailImageUrl", new TableInfo.Column("collectionDetailImageUrl", "TEXT", true, 0, null, 1));
        _columns_market.put("availableType", new TableInfo.Column("availableType", "TEXT", true, 0, null, 1));
        _columns_market.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columns_market.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, 1));
        _columns_market.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columns_market.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columns_market.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
        _columns_market.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
        _columns_market.put("span", new TableInfo.Column("span", "INTEGER", true, 0, null, 1));
        _columns_market.put("abTestGroup", new TableInfo.Column("abTestGroup", "TEXT", true, 0, null, 1));
        _columns_market.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
        final TableInfo _info_market = new TableInfo("sticker_market", _columns_market, new HashSet(0), new HashSet(0));
        final TableInfo _existing_market = TableInfo.read(_db, "sticker_market");
        if (!_info_market.equals(_existing_market)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_market(net.branera.stickerlibdata.data.db.market.StickerMarketEntity).\n"
                  + " Expected:\n" + _info_market + "\n"
                  + " Found:\n" + _existing_market);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86f6b1ba40fe48a1433f8f40c8db6bd1", "a8c438c552ab8c639fd1dd3dcbcc9475");
    // The helper opens the file named in the Room builder and routes create, upgrade and open
    // events through _openCallback, which is how the delegate above is reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the builder chooses the SQLite
    // implementation, not this method.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Lists the tables whose writes the tracker reports, so a flowable watching one of them
  // re-queries after it changes; both maps are empty because there are no shadow tables or views.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sticker_collection", "sticker_category", "sticker_market");
  }

  // Deletes the rows of all three tables in one transaction, so readers never see a partly emptied
  // database, and then shrinks the file.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sticker_collection`");
      _db.execSQL("DELETE FROM `sticker_category`");
      _db.execSQL("DELETE FROM `sticker_market`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the deletions from the write-ahead log into the main file before
      // VACUUM rebuilds it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open and this transaction was nested in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each DAO reports an empty list, so the builder needs to supply no converter instances; each
  // DAO creates its own converters.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StickerCollectionDao.class, StickerCollectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StickerCategoryDao.class, StickerCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StickerMarketDao.class, StickerMarketDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }


  // Double-checked creation: the unlocked read serves the common case, and the second check under
  // the lock keeps two first callers from building two DAOs.
  @Override
  public StickerCollectionDao getStickerCollectionDao() {
    if (stickerCollectionDao != null) {
      return stickerCollectionDao;
    }
    synchronized(this) {
      if (stickerCollectionDao == null) {
        stickerCollectionDao = new StickerCollectionDaoImpl(this);
      }
      return stickerCollectionDao;
    }
  }

  // Same double-checked creation as getStickerCollectionDao, under the same lock.
  @Override
  public StickerCategoryDao getStickerCategoryDao() {
    if (stickerCategoryDao != null) {
      return stickerCategoryDao;
    }
    synchronized(this) {
      if (stickerCategoryDao == null) {
        stickerCategoryDao = new StickerCategoryDaoImpl(this);
      }
      return stickerCategoryDao;
    }
  }

  // Same pattern again for the market DAO.
  @Override
  public StickerMarketDao getStickerMarketDao() {
    if (stickerMarketDao != null) {
      return stickerMarketDao;
    }
    synchronized(this) {
      if (stickerMarketDao == null) {
        stickerMarketDao = new StickerMarketDaoImpl(this);
      }
      return stickerMarketDao;
    }
  }

}
