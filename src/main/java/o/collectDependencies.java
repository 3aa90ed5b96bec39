/*
 * Keeps a local SQLite queue of events, user properties, conditional user properties and app
 * launch break markers, each stored as a marshalled Parcel blob in the "messages" table with a
 * numeric type. The log methods serialize an object, reject blobs over 131072 bytes so the caller
 * can send them another way, and append through insertRecord, while readEntries drains up to 100
 * of the oldest rows, rebuilds the objects and deletes what it read in the same transaction. Every
 * operation opens and closes its own database handle and retries up to five times while the
 * database is locked. The disabled flag is shared by all methods: once any SQLite error sets it,
 * the shown code never clears it, so later writes return false and reads return null.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class collectDependencies extends findBinding {
    private final onNotifyCallback dbHelper;
    /**
     * Set on a null database or any SQLite error other than a lock; openDatabase and the public
     * methods check it first, so the store stays off for the rest of this object's life.
     */
    private boolean disabled;

    collectDependencies(notifyRemoved removed) {
        super(removed);
        Context context = this.onSkipToPrevious.zzaw();
        this.onSkipToPrevious.onMediaButtonEvent();
        // The file name must match the one databaseExists checks, or readEntries and
        // removeAppLaunchBreaks would treat the store as empty.
        this.dbHelper = new onNotifyCallback(this, context, "google_app_measurement_local.db");
    }

    // Record types: 0 event, 1 user property, 2 conditional user property, 3 app launch break.
    private final boolean insertRecord(int type, byte[] entry) {
        this.f_();
        if (this.disabled) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("entry", entry);
        this.onSkipToPrevious.onMediaButtonEvent();
        // Sleep before the next attempt after a lock, growing by 20 ms each time: 5, 25, 45, 65
        // and 85 ms, at most 225 ms over five attempts.
        int delay = 5;

        for (int attempt = 0; attempt < 5; ++attempt) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                // On the attempt after a full or failed write has set disabled, this returns null
                // and the method returns false instead of running out the loop.
                database = this.openDatabase();
                if (database == null) {
                    this.disabled = true;
                    return false;
                }

                // Counting, trimming and inserting share one transaction, so the row limit cannot
                // be passed by a write that lands between the count and the insert.
                database.beginTransaction();
                cursor = database.rawQuery("select count(1) from messages", (String[]) null);
                long count = 0L;
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getLong(0);
                }

                if (count >= 100000L) {
                    this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Data loss, local db full");
                    // Drop the oldest rows so the table stays below its limit.
                    long expected = count - 100000L + 1L;
                    long deleted = database.delete("messages", "rowid in (select rowid from messages order by rowid asc limit ?)", new String[]{Long.toString(expected)});
                    if (deleted != expected) {
                        this.onSkipToPrevious.zzaA().coroutineCreation().coroutineBoundary("Different delete count than expected in local db. expected, received, difference", expected, deleted, expected - deleted);
                    }
                }

                database.insertOrThrow("messages", (String) null, values);
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } catch (SQLiteFullException e) {
                this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error writing entry; local database full", e);
                this.disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException e) {
                // Ends the open transaction without marking it successful, so any trim or insert
                // it holds is rolled back.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error writing entry to local database", e);
                this.disabled = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }

        // Reached only when all five attempts hit a locked database; other errors either return
        // earlier or disable the store.
        this.onSkipToPrevious.zzaA().artificialFrame().ArtificialStackFrames("Failed to write entry to local database");
        return false;
    }

    public final boolean logEvent(ViewGroupKtchildren1 event) {
        Parcel parcel = Parcel.obtain();
        ViewGroupKtdescendants1.WU_(event, parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // A false result tells the caller the event was not stored locally, not that the write
        // failed.
        if (bytes.length > 131072) {
            this.onSkipToPrevious.zzaA().ArtificialStackFrames().ArtificialStackFrames("Event is too long for local database. Sending event directly to service");
            return false;
        }
        return this.insertRecord(0, bytes);
    }

    /**
     * Returns null when disabled or after five locked attempts, and an empty list when the
     * database file does not exist yet, so callers can tell "nothing queued" from "store
     * unusable".
     */
    public final List readEntries(int count) {
        this.f_();
        if (this.disabled) {
            return null;
        }

        List entries = new ArrayList<>();
        if (!this.databaseExists()) {
            return entries;
        }

        int delay = 5;
        for (int attempt = 0; attempt < 5; ++attempt) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = this.openDatabase();
                if (database == null) {
                    this.disabled = true;
                    return null;
                }

                database.beginTransaction();

                // Only entries written before the latest app launch break are read.
                long breakRowId;
                Cursor breakCursor = null;
                try {
                    // Finds the newest app launch break; with breaks at rowids 4 and 9, rows 1 to
                    // 8 are eligible and rows from 9 on stay for a later read.
                    breakCursor = database.query("messages", new String[]{"rowid"}, "type=?", new String[]{"3"}, (String) null, (String) null, "rowid desc", "1");
                    if (breakCursor.moveToFirst()) {
                        breakRowId = breakCursor.getLong(0);
                    } else {
                        breakRowId = -1L;
                    }
                } finally {
                    if (breakCursor != null) {
                        breakCursor.close();
                    }
                }

                String selection;
                String[] selectionArgs;
                if (breakRowId != -1L) {
                    selectionArgs = new String[]{String.valueOf(breakRowId)};
                    selection = "rowid<?";
                } else {
                    selection = null;
                    selectionArgs = null;
                }

                // Reads at most 100 rows in insertion order, so a long queue is drained over
                // several calls.
                cursor = database.query("messages", new String[]{"rowid", "type", "entry"}, selection, selectionArgs, (String) null, (String) null, "rowid asc", Integer.toString(100));

                // Stays -1 when no row matches, making the delete below match nothing.
                long rowId = -1L;
                while (cursor.moveToNext()) {
                    // Assigned before decoding so a row that fails to load or is skipped is still
                    // covered by the delete and is not read again.
                    rowId = cursor.getLong(0);
                    int type = cursor.getInt(1);
                    byte[] blob = cursor.getBlob(2);
                    if (type == 0) {
                        Parcel parcel = Parcel.obtain();
                        ViewGroupKtchildren1 event;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            event = ViewGroupKtchildren1.CREATOR.createFromParcel(parcel);
                        } catch (setGuidePercent.coroutineBoundary e) {
                            this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Failed to load event from local database");
                            // Unlike the other types, a failed event skips the null check; the
                            // finally block still recycles the parcel.
                            continue;
                        } finally {
                            parcel.recycle();
                        }
                        if (event != null) {
                            entries.add(event);
                        }
                    } else if (type == 1) {
                        Parcel parcel = Parcel.obtain();
                        addOnRebindCallback userProperty;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            userProperty = addOnRebindCallback.CREATOR.createFromParcel(parcel);
                        } catch (setGuidePercent.coroutineBoundary e) {
                            this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Failed to load user property from local database");
                            userProperty = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (userProperty != null) {
                            entries.add(userProperty);
                        }
                    } else if (type == 2) {
                        Parcel parcel = Parcel.obtain();
                        nextBoolean conditionalProperty;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            conditionalProperty = nextBoolean.CREATOR.createFromParcel(parcel);
                        } catch (setGuidePercent.coroutineBoundary e) {
                            this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Failed to load conditional user property from local database");
                            conditionalProperty = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (conditionalProperty != null) {
                            entries.add(conditionalProperty);
                        }
                    } else if (type == 3) {
                        // A break inside the range, such as an older one below the newest, is
                        // dropped with the rows it separates and not returned.
                        this.onSkipToPrevious.zzaA()._BOUNDARY().ArtificialStackFrames("Skipping app launch break");
                    } else {
                        this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Unknown record type in local database");
                    }
                }

                // Deletes every row up to the last one read, including skipped and unreadable
                // rows, so the count is normally at least entries.size(); fewer points to rows
                // deleted elsewhere.
                if (database.delete("messages", "rowid <= ?", new String[]{Long.toString(rowId)}) < entries.size()) {
                    this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Fewer entries removed from local database than expected");
                }

                // Committing here makes the read and the delete take effect together; if the
                // transaction is rolled back the rows remain for the next call.
                database.setTransactionSuccessful();
                database.endTransaction();
                return entries;
            } catch (SQLiteFullException e) {
                this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error reading entries from local database", e);
                this.disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException e) {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error reading entries from local database", e);
                this.disabled = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }

        this.onSkipToPrevious.zzaA()._BOUNDARY().ArtificialStackFrames("Failed to read events from database in reasonable time");
        return null;
    }

    public final boolean logUserProperty(addOnRebindCallback userProperty) {
        Parcel parcel = Parcel.obtain();
        // Serialized with a Parcel like events, while conditional properties below are turned into
        // bytes by a separate helper; readEntries decodes both through their CREATOR.
        executeBindings.XB_(userProperty, parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        if (bytes.length > 131072) {
            this.onSkipToPrevious.zzaA().ArtificialStackFrames().ArtificialStackFrames("User property too long for local database. Sending directly to service");
            return false;
        }
        return this.insertRecord(1, bytes);
    }

    public final boolean logConditionalProperty(nextBoolean conditionalProperty) {
        byte[] bytes = this.onSkipToPrevious.ActivityViewModelLazyKtviewModels4().XM_(conditionalProperty);
        if (bytes.length > 131072) {
            this.onSkipToPrevious.zzaA().ArtificialStackFrames().ArtificialStackFrames("Conditional user property too long for local database. Sending directly to service");
            return false;
        }
        return this.insertRecord(2, bytes);
    }

    /**
     * Package-private so other code can reach the same database; it returns null once disabled,
     * and every caller treats null as a reason to stop.
     */
    final SQLiteDatabase openDatabase() {
        if (this.disabled) {
            return null;
        }
        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        if (database == null) {
            this.disabled = true;
            return null;
        }
        return database;
    }

    /**
     * Checks the file without opening it, so readers and break removal can leave early without
     * creating an empty database.
     */
    final boolean databaseExists() {
        Context context = this.onSkipToPrevious.zzaw();
        this.onSkipToPrevious.onMediaButtonEvent();
        return context.getDatabasePath("google_app_measurement_local.db").exists();
    }

    /**
     * Clears all rows in one delete with no retry loop; only SQLiteException is caught, and unlike
     * the other methods an error here does not set disabled.
     */
    public final void reset() {
        this.f_();

        try {
            SQLiteDatabase database = this.openDatabase();
            if (database != null) {
                int deleted = database.delete("messages", (String) null, (String[]) null);
                if (deleted > 0) {
                    // Logged only when rows were removed, so resetting an empty table stays
                    // silent.
                    this.onSkipToPrevious.zzaA().artificialFrame().ArtificialStackFrames("Reset local analytics data. records", deleted);
                }
            }
        } catch (SQLiteException e) {
            this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error resetting local analytics data. error", e);
        }
    }

    public final boolean removeAppLaunchBreaks() {
        this.f_();
        if (this.disabled) {
            return false;
        }
        // With no database file there is nothing to delete and the method returns false without
        // trying to open it.
        if (this.databaseExists()) {
            int delay = 5;

            for (int attempt = 0; attempt < 5; ++attempt) {
                SQLiteDatabase database = null;
                try {
                    database = this.openDatabase();
                    if (database == null) {
                        this.disabled = true;
                        return false;
                    }

                    database.beginTransaction();
                    // Removes every break marker at once, so readEntries then reads rows up to its
                    // limit of 100 in order until new breaks are inserted.
                    database.delete("messages", "type == ?", new String[]{Integer.toString(3)});
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return true;
                } catch (SQLiteFullException e) {
                    this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error deleting app launch break from local database", e);
                    this.disabled = true;
                } catch (SQLiteDatabaseLockedException e) {
                    SystemClock.sleep(delay);
                    delay += 20;
                } catch (SQLiteException e) {
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    this.onSkipToPrevious.zzaA().coroutineCreation().ArtificialStackFrames("Error deleting app launch break from local database", e);
                    this.disabled = true;
                } finally {
                    if (database != null) {
                        database.close();
                    }
                }
            }

            // Like the other loops, this message is reached only when every attempt hit a lock;
            // the method then returns false as it does when the file does not exist.
            this.onSkipToPrevious.zzaA()._BOUNDARY().ArtificialStackFrames("Error deleting app launch break from local database in reasonable time");
        }
        return false;
    }

    public final boolean insertAppLaunchBreak() {
        // A break carries no payload; only its type and rowid matter, as readEntries uses its
        // position to limit what it reads.
        return this.insertRecord(3, new byte[0]);
    }

    @Override
    protected final boolean coroutineBoundary() {
        return false;
    }
}
