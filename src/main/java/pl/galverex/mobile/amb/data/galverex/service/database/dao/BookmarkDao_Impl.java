/*
 * Implements BookmarkDao over the bookmarks table. Writes go through one shared insert adapter, or
 * through delete statements run inside transactions. Reads bind a pooled query, and readAll maps
 * its cursor rows to BookmarkEntity. Bookmark types and dates pass through the converter instances
 * held here, while the product type is stored as its enum name. The Rx methods are deferred:
 * nothing touches the database until they are subscribed. getBookmarksByType also re-runs its
 * query whenever the bookmarks table changes.
 */
package pl.galverex.mobile.amb.data.galverex.service.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pl.galverex.mobile.amb.data.galverex.service.database.converters.BookmarkTypeConverter;
import pl.galverex.mobile.amb.data.galverex.service.database.converters.DateConverters;
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity;
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem;

/** BookmarkDao as Room's compiler would write it, with the database's type converters. */
@SuppressWarnings("unchecked")
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  /**
   * One adapter per DAO, built once and reused for every insert.
   */
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converter instances live as long as the DAO and are shared by every bind and read.
   */
  private final DateConverters __dateConverters = new DateConverters();

  private final BookmarkTypeConverter __bookmarkTypeConverter = new BookmarkTypeConverter();

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE with the (bookmark_type, product_id) key overwrites an existing row: saving
        // play time for product 7 twice under one type leaves one row holding the last values.
        return "INSERT OR REPLACE INTO `bookmarks` (`product_id`,`bookmark_type`,`play_time`,`product_type`,`watched_at`,`modified_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        stmt.bindLong(1, value.getProductId());
        // Indexes 1 to 6 follow the column list in the query above.
        stmt.bindString(2, __bookmarkTypeConverter.fromBookmarkEntityType(value.getBookmarkType()));
        stmt.bindLong(3, value.getPlayTime());
        // Stored as the enum name and read back with valueOf, so a renamed constant makes older
        // rows throw IllegalArgumentException on read.
        stmt.bindString(4, value.getProductType().name());
        final Long _watchedAt = __dateConverters.fromZoneDateTime(value.getWatchedAt());
        if (_watchedAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _watchedAt);
        }
        // modified_at is NOT NULL, so a null from the converter here makes the insert fail with a
        // constraint error.
        final Long _modifiedAt = __dateConverters.fromZoneDateTime(value.getModifiedAt());
        if (_modifiedAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _modifiedAt);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bookmarks";
      }
    };
  }

  @Override
  public void insertAllSync(final List<BookmarkEntity> bookmarks) {
    // Runs on the caller's thread, outside any suspending transaction. All rows go in one
    // transaction, so a failing row leaves none of the list stored; an empty list writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insert(final BookmarkEntity bookmark) {
    // Deferred until subscription; each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkEntity.insert(bookmark);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction and handed back in finally, after
        // the transaction ends, even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByIds(final List<Integer> ids, final BookmarkEntity.Type type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One placeholder per id: ids [5, 8, 13] give product_id IN (?,?,?), with the type bound
        // at 1 and the ids at 2 to 4. An empty list gives IN (), which SQLite treats as matching
        // nothing.
        final StringBuilder _sql = new StringBuilder("DELETE FROM bookmarks WHERE bookmark_type=(?) AND product_id IN (");
        for (int i = 0; i < ids.size(); i++) {
          _sql.append(i == 0 ? "?" : ",?");
        }
        _sql.append(")");
        // Compiled anew for each call because the number of placeholders varies.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
        _stmt.bindString(1, __bookmarkTypeConverter.fromBookmarkEntityType(type));
        int _argIndex = 2;
        for (Integer id : ids) {
          // A null id binds NULL, which IN never matches, so that entry deletes nothing.
          if (id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, id);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<BookmarkEntity>> getBookmarksByType(final BookmarkEntity.Type type) {
    final String _sql = "SELECT * FROM bookmarks WHERE bookmark_type = ?";
    // false: the query is not run in a transaction. RxRoom emits the first result, then a fresh
    // list after every change the invalidation tracker reports for bookmarks.
    return RxRoom.createObservable(__db, false, new String[] {"bookmarks"}, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // Acquired inside the callable, so every re-run gets its own pooled query, which readAll
        // releases.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, __bookmarkTypeConverter.fromBookmarkEntityType(type));
        return readAll(_statement);
      }
    });
  }

  @Override
  public Maybe<BookmarkEntity> getBookmark(final int id, final BookmarkEntity.Type type) {
    final String _sql = "SELECT * FROM bookmarks WHERE bookmark_type = ? AND product_id = ?";
    return Maybe.fromCallable(new Callable<BookmarkEntity>() {
      @Override
      public BookmarkEntity call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, __bookmarkTypeConverter.fromBookmarkEntityType(type));
        _statement.bindLong(2, id);
        final List<BookmarkEntity> _result = readAll(_statement);
        // A null return makes the Maybe complete empty; the composite key allows at most one
        // matching row.
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  private List<BookmarkEntity> readAll(RoomSQLiteQuery _statement) {
    // false: the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query and throw if a column is missing.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_type");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_at");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      // Presized to the row count; an empty result gives an empty list.
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // NULL columns become null Longs before the converter sees them; per the schema,
        // modified_at is never NULL.
        final Long _watchedAt = _cursor.isNull(_cursorIndexOfWatchedAt) ? null : _cursor.getLong(_cursorIndexOfWatchedAt);
        final Long _modifiedAt = _cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getLong(_cursorIndexOfModifiedAt);
        _result.add(new BookmarkEntity(
            _cursor.getInt(_cursorIndexOfProductId),
            __bookmarkTypeConverter.toBookmarkEntityType(_cursor.getString(_cursorIndexOfBookmarkType)),
            _cursor.getInt(_cursorIndexOfPlayTime),
            IxdaDorItem.Type.valueOf(_cursor.getString(_cursorIndexOfProductType)),
            __dateConverters.toZoneDateTime(_watchedAt),
            __dateConverters.toZoneDateTime(_modifiedAt)));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on every path, so a statement passed
      // in must not be used after this call.
      _cursor.close();
      _statement.release();
    }
  }
}
