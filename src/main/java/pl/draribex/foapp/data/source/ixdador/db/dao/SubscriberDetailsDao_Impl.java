/*
 * Implements the abstract SubscriberDetailsDao over user_details_table. Details are written
 * through an INSERT OR ABORT adapter, with nullable text bound through bindNullable and the roles
 * list flattened to one string by StringListConverter. Each write path runs in an explicit
 * transaction, and the Completable methods defer to the Sync ones. getAll emits the full table
 * again on every change. getUserAge reads once and completes empty when no age is found.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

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

import org.threeten.bp.ZonedDateTime;

import pl.draribex.foapp.apputils.room.converter.StringListConverter;
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity;

@SuppressWarnings("unchecked")
public final class SubscriberDetailsDao_Impl extends SubscriberDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscriberDetailsEntity> __insertionAdapterOfSubscriberDetailsEntity;

  /**
   * A single converter instance serves both directions: toString when binding roles and fromString
   * when reading them back in getAll.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriberDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriberDetailsEntity = new EntityInsertionAdapter<SubscriberDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a second insert with the same key throws, which is why deleteAndInsert
        // exists to replace the stored details.
        return "INSERT OR ABORT INTO `user_details_table` (`id`,`firstName`,`email`,`logoutUri`,`activeProfileId`,`cardLastDigits`,`phone`,`crmPaymentSystem`,`tenant`,`ipressoTenant`,`roles`,`age`,`dateOfBirth`,`gender`,`statusMissingAgreements`,`statusSuspended`,`statusDownload`,`statusCatchupAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriberDetailsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFirstName());
        stmt.bindString(3, value.getEmail());
        bindNullable(stmt, 4, value.getLogoutUri());
        stmt.bindLong(5, value.getActiveProfileId());
        stmt.bindString(6, value.getCardLastDigits());
        stmt.bindString(7, value.getPhone());
        stmt.bindString(8, value.getCrmPaymentSystem());
        stmt.bindString(9, value.getTenant());
        stmt.bindString(10, value.getIpressoTenant());
        // The converter's output may be null, so the roles column can hold NULL. getAll then reads
        // it back as an empty list.
        bindNullable(stmt, 11, __stringListConverter.toString(value.getRoles()));
        // userAge is a nullable Integer, so NULL is bound when it is absent rather than unboxing
        // it.
        if (value.getUserAge() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUserAge());
        }
        // dateOfBirth is stored as the ZonedDateTime's text and gender as its enum name. Both stay
        // NULL when absent, and getAll reverses the conversion only for non-null columns.
        bindNullable(stmt, 13, value.getDateOfBirth() == null ? null : value.getDateOfBirth().toString());
        bindNullable(stmt, 14, value.getGender() == null ? null : value.getGender().name());
        // The four status flags are stored as 1 or 0, and getAll reads any non-zero value as true.
        stmt.bindLong(15, value.getStatusMissingAgreements() ? 1 : 0);
        stmt.bindLong(16, value.getStatusSuspended() ? 1 : 0);
        stmt.bindLong(17, value.getStatusDownload() ? 1 : 0);
        stmt.bindLong(18, value.getStatusCatchupAvailable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_details_table";
      }
    };
  }

  /**
   * Chooses bindNull or bindString so that callers need no null check for each optional text
   * column.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected Completable insert(final SubscriberDetailsEntity entity) {
    // Defers insertSync until subscription, so the write happens once per subscriber.
    return Completable.fromAction(() -> insertSync(entity));
  }

  @Override
  public void insertSync(final SubscriberDetailsEntity entity) {
    __db.beginTransaction();
    try {
      // If the insert throws, for example on a duplicate key, the transaction is not marked
      // successful and is rolled back.
      __insertionAdapterOfSubscriberDetailsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final SubscriberDetailsEntity entity) {
    __db.beginTransaction();
    try {
      // Runs the superclass body inside one transaction, so its delete and insert are committed
      // together and a failing insert restores the previous row.
      super.deleteAndInsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromAction(this::deleteAllSync);
  }

  @Override
  public void deleteAllSync() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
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
  public Observable<List<SubscriberDetailsEntity>> getAll() {
    // Room re-runs this callable after each committed write to user_details_table, so subscribers
    // get the whole table again each time.
    return RxRoom.createObservable(__db, false, new String[] {"user_details_table"}, new Callable<List<SubscriberDetailsEntity>>() {
      @Override
      public List<SubscriberDetailsEntity> call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_details_table", 0);
        final Cursor _c = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SubscriberDetailsEntity> _result = new ArrayList<SubscriberDetailsEntity>(_c.getCount());
          while (_c.moveToNext()) {
            // Column indexes are looked up by name inside the loop, so each row resolves them
            // again. A missing column throws as soon as the first row is read.
            final int _age = CursorUtil.getColumnIndexOrThrow(_c, "age");
            final int _birth = CursorUtil.getColumnIndexOrThrow(_c, "dateOfBirth");
            final int _gender = CursorUtil.getColumnIndexOrThrow(_c, "gender");
            // A NULL roles column reaches the converter as a null string. If the converter returns
            // null, the entity gets an empty list instead.
            final List<String> _roles = __stringListConverter.fromString(_c.getString(CursorUtil.getColumnIndexOrThrow(_c, "roles")));
            _result.add(new SubscriberDetailsEntity(
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "id")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "firstName")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "email")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "logoutUri")),
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "activeProfileId")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "cardLastDigits")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "phone")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "crmPaymentSystem")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "tenant")),
                _c.getString(CursorUtil.getColumnIndexOrThrow(_c, "ipressoTenant")),
                _roles == null ? new ArrayList<String>() : _roles,
                _c.isNull(_age) ? null : _c.getInt(_age),
                _c.isNull(_birth) ? null : ZonedDateTime.parse(_c.getString(_birth)),
                _c.isNull(_gender) ? null : SubscriberDetailsEntity.GenderTypeEntity.valueOf(_c.getString(_gender)),
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "statusMissingAgreements")) != 0,
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "statusSuspended")) != 0,
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "statusDownload")) != 0,
                _c.getInt(CursorUtil.getColumnIndexOrThrow(_c, "statusCatchupAvailable")) != 0));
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
  public Maybe<Integer> getUserAge() {
    // Maybe.fromCallable runs the query once per subscription and does not watch the table. A null
    // returned by the callable makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Only rows with a non-null firstName count. LIMIT 1 takes the first such row in whatever
        // order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select age from user_details_table where firstName is not null limit 1", 0);
        final Cursor _c = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching row and a NULL age both return null, so either case completes the Maybe
          // empty. For example, a stored age of 34 emits 34.
          return _c.moveToFirst() && !_c.isNull(0) ? _c.getInt(0) : null;
        } finally {
          _c.close();
          _statement.release();
        }
      }
    });
  }
}
