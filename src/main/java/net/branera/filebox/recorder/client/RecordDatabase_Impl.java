/*
 * Builds and opens the SQLite database for the download records and hands out its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the record_entity table. The delegate's onOpen stores the opened database and starts
 * invalidation tracking before it forwards to the registered callbacks. createInvalidationTracker
 * watches record_entity so its observers hear of changes, and clearAllTables empties that table.
 */
package net.branera.filebox.recorder.client;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import filecache3.RecordDao;
import filecache3.RecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table, record_entity, keyed by url. Its columns are the ones RecordDaoImpl
 * reads and writes. The DAO is created on first request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDatabase_Impl extends RecordDatabase {
  // volatile, so a DAO published inside the lock in dao() is seen fully built by threads that read
  // it without the lock.
  public volatile RecordDao _recordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The hash inserted into room_master_table must equal the first hash passed
    // to RoomOpenHelper. Change both whenever the table changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // OR REPLACE in RecordDaoImpl's insert replaces the row of the same url, the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // The row's fixed id together with OR REPLACE keeps a single identity row, however many
        // times this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '563562b0944b9ac5c81f40610d5dcca3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only record_entity is dropped here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `record_entity`");
        // RecordRepositoryProvider's callback reports this destructive migration.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh database, so the callbacks find the table already
      // present.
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
        // Set first, so the tracker setup and the callbacks that follow already see this open
        // database.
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
        // Drops any full-text-search sync triggers before a migration; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema is nine non-null columns with no foreign keys and no indices. Any
        // difference from what TableInfo.read finds fails validation, and the message shows both
        // versions; for example, a column that became nullable would fail.
        final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(9);
        // url alone has 1 in the fourth argument, matching PRIMARY KEY(`url`) in createAllTables.
        _columnsRecordEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsRecordEntity.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("encoded_file_name", new TableInfo.Column("encoded_file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_extension", new TableInfo.Column("file_extension", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("last_read_at", new TableInfo.Column("last_read_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_total_length", new TableInfo.Column("file_total_length", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecordEntity = new HashSet(0);
        final HashSet _indicesRecordEntity = new HashSet(0);
        final TableInfo _infoRecordEntity = new TableInfo("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        final TableInfo _existingRecordEntity = TableInfo.read(_db, "record_entity");
        if (!_infoRecordEntity.equals(_existingRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "record_entity(filecache3.DownloadRecord).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "563562b0944b9ac5c81f40610d5dcca3", "7c2fcf3ee3502ae9f4dda4ad37d24064");
    // The file name comes from the builder's configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only record_entity itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_entity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it commits as a single step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves write-ahead log content into the main
      // file, and VACUUM then reclaims the freed pages. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters that RecordDaoImpl needs, so Room can check that the builder supplied
    // them.
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao dao() {
    // Double-checked locking, so one RecordDaoImpl is built per database.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
