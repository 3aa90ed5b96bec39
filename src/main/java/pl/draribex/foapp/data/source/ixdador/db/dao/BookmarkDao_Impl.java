/*
 * Implements BookmarkDao over one RoomDatabase. Writes go through an INSERT OR REPLACE adapter or
 * through shared DELETE statements, each wrapped in begin, mark-successful and end transaction
 * calls. Single and Observable reads each acquire a RoomSQLiteQuery, bind the id and the type
 * name, and map the cursor with readAll or read one integer column. Enums are written with name()
 * and read back with valueOf. ZonedDateTime values are written with toString() and read back with
 * parse, so the stored text has to round-trip through both.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;

@SuppressWarnings("unchecked")
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it holds the INSERT OR REPLACE text
   * and the mapping from entity fields to parameters.
   */
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  /**
   * Shared statements are compiled once and must be acquired before use and released afterwards,
   * which delete and deleteAllSync do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a key or unique constraint and then
        // inserts the new one, so saving the same bookmark twice leaves one row.
        return "INSERT OR REPLACE INTO `bookmark_table` (`productId`,`productType`,`bookmarkType`,`playTime`,`watchedAt`,`modifiedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        stmt.bindLong(1, value.getProductId());
        // Enums are stored by name(), and readAll turns them back with valueOf, so renaming a
        // constant leaves old rows that fail to load.
        stmt.bindString(2, value.getProductType().name());
        stmt.bindString(3, value.getBookmarkType().name());
        // playTime is nullable, so it gets SQL NULL rather than a number. getPlayTime then reports
        // such a row as an empty result.
        if (value.getPlayTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlayTime());
        }
        if (value.getWatchedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWatchedAt().toString());
        }
        // modifiedAt is bound without a null check, so it must never be null. readAll parses it
        // unconditionally.
        stmt.bindString(6, value.getModifiedAt().toString());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bookmark_table WHERE productId = ? AND bookmarkType = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bookmark_table";
      }
    };
  }

  @Override
  public Completable insert(final BookmarkEntity entity) {
    // fromCallable defers the insert until subscription, so nothing is written if the Completable
    // is never subscribed, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Any exception from the adapter skips setTransactionSuccessful, and endTransaction then
        // rolls the insert back before the error reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAllSync(final List<BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if the third of five entities fails, none
      // of the five is committed.
      __insertionAdapterOfBookmarkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllSync(final List<BookmarkEntity> entities) {
    // deleteAllSync and insertAllSync open their own transactions inside this one. Those nest into
    // this outer transaction, which decides whether the whole sequence commits.
    __db.beginTransaction();
    try {
      // Calls the interface's default body, which deletes everything and then inserts the list.
      BookmarkDao.super.replaceAllSync(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final int id, final BookmarkEntity.Type type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The parameters are bound before the transaction opens. The statement goes back to the
        // shared pool in finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        _stmt.bindString(2, type.name());
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    // Reuses the synchronous delete, deferred until subscription.
    return Completable.fromAction(this::deleteAllSync);
  }

  @Override
  public void deleteAllSync() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<BookmarkEntity> getBookmark(final int id, final BookmarkEntity.Type type) {
    // The SQL is kept in a local so that the empty-result error can quote it.
    final String _sql = "SELECT * FROM bookmark_table WHERE productId = ? AND bookmarkType = ?";
    return RxRoom.createSingle(new Callable<BookmarkEntity>() {
      @Override
      public BookmarkEntity call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, id);
        _statement.bindString(2, type.name());
        // readAll closes the cursor and releases _statement, so the statement must not be touched
        // after this call.
        final List<BookmarkEntity> _result = readAll(_statement);
        // With no match, RxRoom's Single emits EmptyResultSetException as an error rather than a
        // null value. When several rows match, the first one is returned.
        if (_result.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        return _result.get(0);
      }
    });
  }

  @Override
  public Observable<List<BookmarkEntity>> trackBookmarks(final BookmarkEntity.Type type) {
    final String _sql = "SELECT * FROM bookmark_table WHERE bookmarkType = ? ORDER BY modifiedAt DESC";
    // The table name tells Room which invalidations re-run the callable, so every committed write
    // to bookmark_table pushes a fresh list to subscribers.
    return RxRoom.createObservable(__db, false, new String[] {"bookmark_table"}, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, type.name());
        return readAll(_statement);
      }
    });
  }

  @Override
  public Observable<Integer> trackHasBookmark(final int id, final BookmarkEntity.Type type) {
    final String _sql = "SELECT COUNT(*) FROM bookmark_table WHERE productId = ? AND bookmarkType = ?";
    return RxRoom.createObservable(__db, false, new String[] {"bookmark_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, id);
        _statement.bindString(2, type.name());
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields one row, so this emits 0 when nothing matches and 1 or more
          // otherwise. The fallback 0 covers only a cursor with no rows.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<Integer> getPlayTime(final int id) {
    final String _sql = "SELECT playTime FROM bookmark_table WHERE productId = ? AND bookmarkType = 'WATCHED'";
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing row and a row whose playTime is NULL both end as EmptyResultSetException, so
          // subscribers cannot tell these two cases apart.
          if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
            throw new EmptyResultSetException("Query returned empty result set: " + _sql);
          }
          return _cursor.getInt(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  /**
   * Maps every row of an already bound query to a BookmarkEntity, and always closes the cursor and
   * releases the statement, even when mapping throws.
   */
  private List<BookmarkEntity> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so they may appear in any order in the
      // SELECT. A missing column throws before any row is read.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkType");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      // The list is sized from the row count, so an empty result gives an empty list rather than
      // null.
      final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only playTime and watchedAt may be NULL. The other columns are converted directly, and
        // an unknown enum name or unparsable date throws IllegalArgumentException or
        // DateTimeParseException and ends the query.
        final Integer _tmpPlayTime = _cursor.isNull(_cursorIndexOfPlayTime) ? null : _cursor.getInt(_cursorIndexOfPlayTime);
        final ZonedDateTime _tmpWatchedAt = _cursor.isNull(_cursorIndexOfWatchedAt) ? null : ZonedDateTime.parse(_cursor.getString(_cursorIndexOfWatchedAt));
        _result.add(new BookmarkEntity(
            _cursor.getInt(_cursorIndexOfProductId),
            IxdaDorItem.Type.valueOf(_cursor.getString(_cursorIndexOfProductType)),
            BookmarkEntity.Type.valueOf(_cursor.getString(_cursorIndexOfBookmarkType)),
            _tmpPlayTime,
            _tmpWatchedAt,
            ZonedDateTime.parse(_cursor.getString(_cursorIndexOfModifiedAt))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
