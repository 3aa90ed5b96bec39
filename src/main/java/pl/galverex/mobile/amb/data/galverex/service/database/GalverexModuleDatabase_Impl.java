/*
 * Opens the module's SQLite database at schema version 2 with one bookmarks table.
 * createOpenHelper wraps a delegate that creates or drops the table and records the identity hash,
 * which the open helper checks on open. The same TABLES list feeds dropping, clearing and the
 * invalidation tracker that drives observable DAO queries. bookmarkDao hands out one DAO per
 * database instance.
 */
package pl.galverex.mobile.amb.data.galverex.service.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import pl.galverex.mobile.amb.data.galverex.service.database.dao.BookmarkDao;
import pl.galverex.mobile.amb.data.galverex.service.database.dao.BookmarkDao_Impl;

/** GalverexModuleDatabase as Room's compiler would write it: the bookmarks table and its DAO. */
@SuppressWarnings("unchecked")
public final class GalverexModuleDatabase_Impl extends GalverexModuleDatabase {
  private static final String[] TABLES = {"bookmarks"};

  /**
   * The composite primary key allows one row per bookmark type and product. play_time is 0 when
   * not given, and watched_at is the only nullable column.
   */
  private static final String CREATE_BOOKMARKS =
      "CREATE TABLE IF NOT EXISTS `bookmarks` (`product_id` INTEGER NOT NULL, `bookmark_type` TEXT NOT NULL, `play_time` INTEGER NOT NULL DEFAULT 0, `product_type` TEXT NOT NULL, `watched_at` INTEGER, `modified_at` INTEGER NOT NULL, PRIMARY KEY(`bookmark_type`, `product_id`))";

  /**
   * Passed as both identity hashes and written into room_master_table on creation; the open helper
   * compares the stored value with it when a file is opened.
   */
  private static final String IDENTITY_HASH = "galverex-module-db-2";

  private volatile BookmarkDao _bookmarkDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) sets the schema version that the open helper compares with the file's version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_BOOKMARKS);
        // The master table and its row hold the hash for later checks.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every listed table when the helper discards the schema.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Starts change tracking on each open, so observers of bookmarks are told about writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Accepts the opened schema without comparing its columns to the entity.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // false: no foreign-key handling, as the only table declares no foreign keys.
    super.performClear(false, TABLES);
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking on the volatile field: at most one DAO is created, even when threads
    // race.
    if (_bookmarkDao == null) {
      synchronized (this) {
        if (_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
      }
    }
    return _bookmarkDao;
  }
}
