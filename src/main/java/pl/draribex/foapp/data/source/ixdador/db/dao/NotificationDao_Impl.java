/*
 * Implements NotificationDao with one INSERT OR REPLACE adapter, one shared delete-by-id statement
 * and two observable reads. Both reads list notification_table as their watched table, so each
 * insert or delete re-runs them: the list is rebuilt and the count is recounted. Writes run
 * through Completable.fromAction, so they happen only when subscribed.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity;

/** NotificationDao over the notification_table of IxdaDorDatabase, newest first. */
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity built with id 0 never takes the
        // literal key 0, and SQLite assigns the key when id is the integer primary key. A non-zero
        // id replaces any row already holding it.
        return "INSERT OR REPLACE INTO `notification_table` (`id`,`title`,`body`,`iconUrl`,`isExpandable`,`expandedImageUrl`,`clickAction`,`receivedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getBody());
        stmt.bindString(4, value.getIconUrl());
        // The boolean is stored as 1 or 0, and getAll reads any non-zero value back as true.
        stmt.bindLong(5, value.isExpandable() ? 1 : 0);
        stmt.bindString(6, value.getExpandedImageUrl());
        stmt.bindString(7, value.getClickAction());
        // receivedAt is stored as a plain long, which makes the descending sort in getAll numeric.
        stmt.bindLong(8, value.getReceivedAt());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification_table WHERE id = ?";
      }
    };
  }

  @Override
  public Completable insert(final NotificationEntity entity) {
    // Each subscription runs the adapter once; an exception from the insert becomes the
    // Completable's error.
    return Completable.fromAction(() -> __insertionAdapterOfNotificationEntity.insert(entity));
  }

  @Override
  public Completable delete(final int notificationId) {
    return Completable.fromAction(() -> {
      // The statement is acquired inside the action, so each subscription binds its own id, and
      // finally returns the statement to the pool even when the delete fails.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindLong(1, notificationId);
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    });
  }

  @Override
  public Observable<List<NotificationEntity>> getAll() {
    return RxRoom.createObservable(__db, false, new String[] {"notification_table"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        // The columns are named explicitly because the cursor is read by position. Reordering this
        // list means reordering the constructor arguments below to match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, title, body, iconUrl, isExpandable, expandedImageUrl, clickAction, receivedAt FROM notification_table ORDER BY receivedAt DESC", 0);
        final Cursor _c = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_c.getCount());
          while (_c.moveToNext()) {
            // The positions 0 to 7 follow the SELECT list: id, title, body, iconUrl, isExpandable,
            // expandedImageUrl, clickAction, receivedAt.
            _result.add(new NotificationEntity(_c.getInt(0), _c.getString(1), _c.getString(2), _c.getString(3),
                _c.getInt(4) != 0, _c.getString(5), _c.getString(6), _c.getLong(7)));
          }
          return _result;
        } finally {
          _c.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Observable<Integer> trackCount() {
    return RxRoom.createObservable(__db, false, new String[] {"notification_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification_table", 0);
        final Cursor _c = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always returns one row, so this emits the current number of notifications,
          // including 0 for an empty table.
          return _c.moveToFirst() ? _c.getInt(0) : 0;
        } finally {
          _c.close();
          _statement.release();
        }
      }
    });
  }
}
