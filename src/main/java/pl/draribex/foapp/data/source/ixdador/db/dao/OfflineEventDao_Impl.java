/*
 * Stores, removes and lists offline event rows in the `events` table, wrapping each Room operation
 * in an RxJava Completable or Single so that nothing touches the database until a subscriber runs
 * it. The constructor builds one insertion adapter and one shared delete statement on the given
 * RoomDatabase. Insert and delete reuse them inside a transaction, while trackAllEvents reads
 * every row through a cursor into OfflineEventEntity objects. The static helpers below build
 * strings and column lookups through methods fetched by reflection and cached in a shared map, and
 * rethrow lets checked failures from those calls escape without being declared.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o.ByteStringAbstractByteIterator;
import o.ByteStringArraysByteArrayCopier;

import pl.draribex.foapp.data.source.ixdador.db.model.OfflineEventEntity;

@SuppressWarnings("unchecked")
public final class OfflineEventDao_Impl implements OfflineEventDao {
  /**
   * Read only by decodeMethodName, and only when the requested length exceeds one; every call in
   * this class asks for length one, so the table is never indexed.
   */
  private static final byte[] METHOD_NAME_BYTES = {};

  /**
   * Combined with a second literal by XOR in decryptString to form the mask applied to each value
   * returned by the reflected routine.
   */
  private static final long CIPHER_KEY = -3041262634861398194L;

  private final RoomDatabase __db;

  /**
   * Binds entity fields by position, so the order of the bind calls must match the column list in
   * its INSERT text.
   */
  private final EntityInsertionAdapter<OfflineEventEntity> __insertionAdapterOfOfflineEventEntity;

  /**
   * One compiled DELETE shared across calls; each user must acquire it and release it afterwards
   * so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public OfflineEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineEventEntity = new EntityInsertionAdapter<OfflineEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is not stored under
        // the literal key 0; OR REPLACE overwrites any existing row that conflicts on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `events` (`id`,`idCustomer`,`typeContact`,`idContact`,`key`,`parameter`,`date`,`createTimeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineEventEntity value) {
        // The id is bound without a null check, unlike the other fields; an id of 0 becomes NULL
        // through the nullif in the query.
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound as SQL NULL when absent, because the bind methods for
        // strings and numbers take a value, not null.
        if (value.getIdCustomer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCustomer());
        }
        if (value.getTypeContact() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTypeContact());
        }
        if (value.getIdContact() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdContact());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getParameter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParameter());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getCreateTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreateTimeStamp());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from events where id =?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final OfflineEventEntity eventEntity) {
    // fromCallable defers the write until subscription, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back and the error reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineEventEntity.insert(eventEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block, so
        // it is returned even when the delete fails; an id with no row deletes nothing and still
        // completes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
  public Single<List<OfflineEventEntity>> trackAllEvents() {
    final String _sql = "SELECT * from events";
    // The query is acquired when the method is called, not at subscription, and is released only
    // in finalize below, so it stays usable for every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineEventEntity>>() {
      @Override
      public List<OfflineEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The guarded lookups (guardedColumnIndexes) name their columns through tables this build does not
          // carry; the columns are the ones the INSERT above writes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idCustomer");
          final int _cursorIndexOfTypeContact = CursorUtil.getColumnIndexOrThrow(_cursor, "typeContact");
          final int _cursorIndexOfIdContact = CursorUtil.getColumnIndexOrThrow(_cursor, "idContact");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
          // Sized to the cursor's row count; an empty table yields an empty list, never null.
          final List<OfflineEventEntity> _result = new ArrayList<OfflineEventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineEventEntity _item;
            final int _tmpId;
            // Read with getInt and no null check, since the entity's id is a primitive int here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdCustomer;
            if (_cursor.isNull(_cursorIndexOfIdCustomer)) {
              _tmpIdCustomer = null;
            } else {
              _tmpIdCustomer = _cursor.getString(_cursorIndexOfIdCustomer);
            }
            final Integer _tmpTypeContact;
            if (_cursor.isNull(_cursorIndexOfTypeContact)) {
              _tmpTypeContact = null;
            } else {
              // getInt and getLong results are boxed into Integer and Long so that a NULL column
              // can be passed on as null.
              _tmpTypeContact = _cursor.getInt(_cursorIndexOfTypeContact);
            }
            final String _tmpIdContact;
            if (_cursor.isNull(_cursorIndexOfIdContact)) {
              _tmpIdContact = null;
            } else {
              _tmpIdContact = _cursor.getString(_cursorIndexOfIdContact);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpParameter;
            if (_cursor.isNull(_cursorIndexOfParameter)) {
              _tmpParameter = null;
            } else {
              _tmpParameter = _cursor.getString(_cursorIndexOfParameter);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Long _tmpCreateTimeStamp;
            if (_cursor.isNull(_cursorIndexOfCreateTimeStamp)) {
              _tmpCreateTimeStamp = null;
            } else {
              _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
            }
            _item = new OfflineEventEntity(_tmpId,_tmpIdCustomer,_tmpTypeContact,_tmpIdContact,_tmpKey,_tmpParameter,_tmpDate,_tmpCreateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up three column indexes, the last two under names produced by decryptString, and returns
   * them in lookup order; getColumnIndexOrThrow throws if any name is missing from the cursor.
   */
  private static int[] guardedColumnIndexes(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
    final int _cursorIndexOfIdCustomer = CursorUtil.getColumnIndexOrThrow(_cursor,
        decryptString(46751 - Color.argb(0, 0, 0, 0), new char[] {}).intern());
    final int _cursorIndexOfIdContact = CursorUtil.getColumnIndexOrThrow(_cursor,
        decryptString(65519 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[] {}).intern());
    return new int[] {_cursorIndexOfId, _cursorIndexOfIdCustomer, _cursorIndexOfIdContact};
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Decodes an obfuscated string through reflectively loaded cipher routines.
  private static String decryptString(int seed, char[] encrypted) {
    // This state object is passed to both reflected routines. Neither loop below advances
    // state.index itself, so each pass depends on the two-argument routine moving it forward.
    ByteStringAbstractByteIterator state = new ByteStringAbstractByteIterator();
    state.seed = seed;
    int length = encrypted.length;
    long[] decoded = new long[length];
    state.index = 0;
    while (state.index < encrypted.length) {
      // The index is saved before the calls, because the reflected routines may change state.index
      // before the result is stored.
      int position = state.index;
      char encryptedChar = encrypted[state.index];
      long value;
      try {
        Object[] args = new Object[3];
        args[2] = state;
        args[1] = state;
        args[0] = (int) encryptedChar;
        // Looks up the cached Method by its integer key; on the first use the class is loaded
        // through ArtificialStackFrames and resolved with getMethod, then stored, so later
        // characters skip the reflective lookup.
        Object method = ByteStringArraysByteArrayCopier.invoke.get(1219036271);
        if (method == null) {
          char loaderChar = (char) TextUtils.getOffsetAfter("", 0);
          int loaderLength = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          Class<?> cipherClass = (Class<?>) ByteStringArraysByteArrayCopier.ArtificialStackFrames(loaderChar, loaderLength,
              386 - Long.signum(elapsedRealtime));
          method = cipherClass.getMethod(decodeMethodName((short) 0, 1, (byte) 0), int.class, Object.class, Object.class);
          ByteStringArraysByteArrayCopier.invoke.put(1219036271, method);
        }
        // A static invoke with a null receiver; the returned object is cast to Long for the XOR
        // below.
        value = (Long) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        // Method.invoke wraps the callee's exception in an InvocationTargetException, so the
        // cause, when present, is rethrown to surface the original failure.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(e);
      }
      // Each value is XORed with the same mask, computed once from CIPHER_KEY and the literal.
      decoded[position] = value ^ (CIPHER_KEY ^ 0x159597fe0ced04d4L);
      try {
        Object[] args = {state, state};
        Object method = ByteStringArraysByteArrayCopier.invoke.get(1124724429);
        if (method == null) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          char loaderChar = (char) (Long.signum(elapsedRealtime) - 1);
          int loaderLength = TextUtils.lastIndexOf("", '0') + 20;
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          Class<?> cipherClass = (Class<?>) ByteStringArraysByteArrayCopier.ArtificialStackFrames(loaderChar, loaderLength,
              Long.signum(elapsedRealtimeNanos) + 1285);
          method = cipherClass.getMethod(decodeMethodName((short) 0, 0, (byte) 0), Object.class, Object.class);
          ByteStringArraysByteArrayCopier.invoke.put(1124724429, method);
        }
        ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(e);
      }
    }
    // The second pass narrows each long to a char, keeping only its low 16 bits.
    char[] chars = new char[length];
    state.index = 0;
    while (state.index < encrypted.length) {
      chars[state.index] = (char) (int) decoded[state.index];
      try {
        Object[] args = {state, state};
        Object method = ByteStringArraysByteArrayCopier.invoke.get(1124724429);
        if (method == null) {
          char loaderChar = (char) (-1 - TextUtils.indexOf("", '0', 0));
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          Class<?> cipherClass = (Class<?>) ByteStringArraysByteArrayCopier.ArtificialStackFrames(loaderChar,
              (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19, 1286 - TextUtils.getOffsetAfter("", 0));
          method = cipherClass.getMethod(decodeMethodName((short) 0, 0, (byte) 0), Object.class, Object.class);
          ByteStringArraysByteArrayCopier.invoke.put(1124724429, method);
        }
        ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(e);
      }
    }
    return new String(chars);
  }

  // Builds a reflective method name from the byte table by successive subtraction.
  private static String decodeMethodName(short lengthFactor, int seed, byte start) {
    // The result holds lengthFactor * 4 + 1 bytes; a lengthFactor of 0 gives a single byte, so the
    // loop body never runs and the table is not read.
    int length = lengthFactor * 4 + 1;
    int value = seed + 67;
    byte[] source = METHOD_NAME_BYTES;
    int sourceIndex = 4 - start * 2;
    byte[] result = new byte[length];
    result[0] = (byte) value;
    int written = 1;
    while (written != length) {
      // Each later byte is the running value minus the next table byte, starting at table index 4
      // - 2 * start.
      value -= source[sourceIndex];
      sourceIndex++;
      result[written++] = (byte) value;
    }
    // This String constructor takes a high byte and makes each char from it and one source byte;
    // with 0 each char equals the byte's unsigned value.
    return new String(result, 0);
  }

  /**
   * Generic erasure removes the cast at runtime, so any Throwable, checked or not, is thrown as
   * is; it never returns, and the RuntimeException return type lets callers write throw rethrow(e)
   * to end a branch.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
