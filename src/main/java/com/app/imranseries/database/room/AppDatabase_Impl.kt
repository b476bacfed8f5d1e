/*
 * Builds the SQLite open helper for a one-table database of bookmark rows and supplies what the
 * Room base class asks for: the tracked tables, converters and a shared DAO. createOpenHelper
 * wraps a RoomOpenHelper.Delegate in a RoomOpenHelper; on create, open, destructive migration and
 * validation the helper calls back into that delegate, which creates or drops tbl_bookmark and
 * checks the live schema against the expected columns. createInvalidationTracker watches the same
 * table so observers hear about writes, and clearAllTables empties it. get builds one DAO_Impl on
 * first use and returns it after that.
 */
package com.app.imranseries.database.room

import android.annotation.SuppressLint
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

@SuppressLint("RestrictedApi")
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile so the unlocked read in get sees a DAO fully built by another thread.
   */
  @Volatile
  private var _dAO: DAO? = null

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1.
    val openCallback = object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // An INTEGER PRIMARY KEY makes _id the rowid alias.
        db
          .execSQL("CREATE TABLE IF NOT EXISTS `tbl_bookmark` (`_id` INTEGER NOT NULL, `id` TEXT, `title` TEXT, `content` TEXT, `categories` TEXT, `page_position` INTEGER NOT NULL, `saved_date` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
        db
          .execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash that RoomOpenHelper compares with the string passed at
        // construction to detect a schema change; both must be the same text.
        db
          .execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be24593dfb0b333c73a77cd5b50b59e')")
      }
      // mCallbacks is null when no callbacks were added, and then nothing runs.
      override fun onCreate(db: SupportSQLiteDatabase) {
        this@AppDatabase_Impl
          .mCallbacks
          ?.run {
            for (item in this) {
              item.onCreate(db)
            }
          }
      }
      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before tracker setup and callbacks so both work on the open database.
        this@AppDatabase_Impl
          .mDatabase = db
        this@AppDatabase_Impl
          .internalInitInvalidationTracker(db)
        this@AppDatabase_Impl
          .mCallbacks?.run {
            for (element in this) {
              element.onOpen(db)
            }
          }
      }
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Used on destructive migration; every stored row is lost, and each callback is then told.
        db.execSQL("DROP TABLE IF EXISTS `tbl_bookmark`")
        this@AppDatabase_Impl
          .mCallbacks
          ?.run {
            for (element in this) {
              element.onDestructiveMigration(db)
            }
          }
      }
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult
          {
        val _columnsTblBookmark: HashMap<String, TableInfo.Column> =
                HashMap()
        _columnsTblBookmark
          .run{this.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            this
              .put("id",TableInfo.Column("id", "TEXT", false, 0, null, 1))}
        _columnsTblBookmark
          .run{this.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
            this
              .put("content",TableInfo.Column("content", "TEXT", false, 0, null, 1))}
        _columnsTblBookmark
          .run{this.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
            this
              .put("page_position",TableInfo.Column("page_position", "INTEGER", true, 0, null, 1))}
        _columnsTblBookmark
          .put("saved_date", TableInfo.Column("saved_date", "INTEGER", true, 0, null, 1))
        val _foreignKeysTblBookmark: HashSet<TableInfo.ForeignKey> =
                HashSet(0)
        val _indicesTblBookmark: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTblBookmark: TableInfo = TableInfo("tbl_bookmark",
                _columnsTblBookmark, _foreignKeysTblBookmark, _indicesTblBookmark)
        val _existingTblBookmark: TableInfo = TableInfo.read(db, "tbl_bookmark")
        // Any difference, e.g. saved_date missing or page_position stored as TEXT, makes the
        // tables unequal and returns false with both descriptions.
        if (!_infoTblBookmark.equals(_existingTblBookmark)) {
          return RoomOpenHelper.ValidationResult(false,
              "tbl_bookmark(com.app.imranseries.model.Post).\n Expected:\n" +
              _infoTblBookmark +
              "\n Found:\n" +
              _existingTblBookmark)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any FTS sync triggers before migration steps run.
        dropFtsSyncTriggers(db)
      }
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }
    }
    // The second hash is the legacy identity hash accepted for older databases.
    val helper = RoomOpenHelper(configuration, openCallback,
        "9be24593dfb0b333c73a77cd5b50b59e", "833b4fed8500c283c73015e893db3282")
    // The configured factory receives context, name and the RoomOpenHelper as callback, which is
    // how the delegate above gets its events.
    val _helper: SupportSQLiteOpenHelper = configuration
      .sqliteOpenHelperFactory
      .create(SupportSQLiteOpenHelper.Configuration
          .builder(configuration
          .context)
        .name(configuration
          .name)
        .callback(helper)
        .build())
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // The two empty maps mean no shadow tables or views; only tbl_bookmark is watched.
    return InvalidationTracker(this,
        HashMap(0),
        HashMap(0),
        "tbl_bookmark")
  }

  override fun clearAllTables() {
    // Blocking work, so calling this on the main thread throws.
    super
      .assertNotMainThread()
    val _db: SupportSQLiteDatabase = super
      .openHelper
      .writableDatabase
    try {
      super
        .beginTransaction()
      _db
        .execSQL("DELETE FROM `tbl_bookmark`")
      super
        .setTransactionSuccessful()
    } finally {
      super
        .endTransaction()
      // In finally, so even after a failed delete the WAL is checkpointed; VACUUM runs only
      // outside an outer transaction, where SQLite refuses it.
      _db
        .query("PRAGMA wal_checkpoint(FULL)")
        .close()
      if (!_db.inTransaction()) {
        _db
          .execSQL("VACUUM")
      }
    }
  }


  /**
   * Maps the DAO class to the converters its implementation needs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
            HashMap()
    _typeConvertersMap
      .put(DAO::class.java, DAO_Impl
      .getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so both lists are empty.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return listOf()
  }

  override fun get(): DAO {
    // Fast path without locking; the lock and second null check stop two threads from each
    // building a DAO.
    if (_dAO != null) return _dAO!!
    else {
      synchronized(this) {
        if (_dAO == null) {
          _dAO = DAO_Impl(this)
        }
        return _dAO!!
      }
    }
  }
}
