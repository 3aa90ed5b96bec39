/*
 * Implements ProfileDao over user_profile_table. Profiles are written through an INSERT OR ABORT
 * adapter, so a clashing key fails the write instead of overwriting the existing row. Every write
 * runs inside an explicit transaction, and the Completable forms defer to the same synchronous
 * code, so both paths behave alike. Reads share readAll, which maps each row by column name.
 * trackAllProfiles re-emits whenever the table changes. getProfileByUid reads once.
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

import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity;

@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate key throw, so deleteAllAndInsert must clear the table before
        // inserting profiles that may already exist.
        return "INSERT OR ABORT INTO `user_profile_table` (`id`,`uid`,`color`,`token`,`name`,`avatarUri`,`avatarId`,`kids`,`adultPinDisabled`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUid());
        stmt.bindString(3, value.getColor());
        stmt.bindString(4, value.getToken());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getAvatarUri());
        stmt.bindLong(7, value.getAvatarId());
        // Both flags are stored as 1 or 0, and readAll turns any non-zero value back into true.
        stmt.bindLong(8, value.getKids() ? 1 : 0);
        stmt.bindLong(9, value.getAdultPinDisabled() ? 1 : 0);
        stmt.bindString(10, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_profile_table";
      }
    };
  }

  @Override
  public Completable insert(final ProfileEntity entity) {
    // If the insert throws, the transaction is never marked successful, so it rolls back and the
    // Completable reports the error.
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfProfileEntity.insert(entity);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable insertAll(final List<ProfileEntity> list) {
    // Defers to insertAllSync, so the list is written only on subscription and in one transaction.
    return Completable.fromAction(() -> insertAllSync(list));
  }

  @Override
  public void insertAllSync(final List<ProfileEntity> list) {
    __db.beginTransaction();
    try {
      // A single clashing profile aborts the whole list: with three profiles where the second
      // clashes, none is committed.
      __insertionAdapterOfProfileEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAndInsert(final List<ProfileEntity> profiles) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body inside one transaction, so its deletes and inserts
      // commit or roll back together. The nested transactions in the methods it calls join this
      // one.
      ProfileDao.super.deleteAllAndInsert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearAll() {
    // Reuses clearAllSync, deferred until subscription.
    return Completable.fromAction(this::clearAllSync);
  }

  @Override
  public void clearAllSync() {
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<ProfileEntity>> trackAllProfiles() {
    // Naming user_profile_table makes Room re-run the query after each committed write to that
    // table, so subscribers always receive the full current list.
    return RxRoom.createObservable(__db, false, new String[] {"user_profile_table"}, new Callable<List<ProfileEntity>>() {
      @Override
      public List<ProfileEntity> call() throws Exception {
        // readAll releases this statement when it finishes, so nothing else keeps a reference to
        // it.
        return readAll(RoomSQLiteQuery.acquire("SELECT * FROM user_profile_table", 0));
      }
    });
  }

  @Override
  public Single<ProfileEntity> getProfileByUid(final String uid) {
    final String _sql = "SELECT * FROM user_profile_table WHERE uid = ?";
    return RxRoom.createSingle(new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, uid);
        final List<ProfileEntity> _result = readAll(_statement);
        // With no matching uid, the Single fails with EmptyResultSetException. When several rows
        // share the uid, the first row returned is used.
        if (_result.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        return _result.get(0);
      }
    });
  }

  /**
   * Reads every row of a bound query into a ProfileEntity and always closes the cursor and
   * releases the statement. A missing column throws before any row is read.
   */
  private List<ProfileEntity> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _color = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _token = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _avatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUri");
      final int _avatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
      final int _kids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
      final int _adultPinDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "adultPinDisabled");
      final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The argument order must follow the ProfileEntity constructor. The kids and
        // adultPinDisabled integers become booleans by comparing with 0.
        _result.add(new ProfileEntity(_cursor.getInt(_id), _cursor.getString(_uid), _cursor.getString(_color),
            _cursor.getString(_token), _cursor.getString(_name), _cursor.getString(_avatarUri),
            _cursor.getInt(_avatarId), _cursor.getInt(_kids) != 0, _cursor.getInt(_adultPinDisabled) != 0,
            _cursor.getString(_createdAt)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
