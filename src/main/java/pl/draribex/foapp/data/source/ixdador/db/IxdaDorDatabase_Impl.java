package pl.draribex.foapp.data.source.ixdador.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao;
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao_Impl;
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao;
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao_Impl;
import pl.draribex.foapp.data.source.ixdador.db.dao.OfflineEventDao;
import pl.draribex.foapp.data.source.ixdador.db.dao.OfflineEventDao_Impl;
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao;
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao_Impl;
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao;
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao_Impl;

/** IxdaDorDatabase as Room's compiler would write it: the tables of its entities and their DAOs. */
@SuppressWarnings("unchecked")
public final class IxdaDorDatabase_Impl extends IxdaDorDatabase {
  private static final String[] TABLES = {"bookmark_table", "user_profile_table", "user_details_table", "notification_table", "events"};

  private static final String[] CREATE_TABLES = {
    "CREATE TABLE IF NOT EXISTS `bookmark_table` (`productId` INTEGER NOT NULL, `productType` TEXT NOT NULL, `bookmarkType` TEXT NOT NULL, `playTime` INTEGER, `watchedAt` TEXT, `modifiedAt` TEXT NOT NULL, PRIMARY KEY(`productId`, `bookmarkType`))",
    "CREATE TABLE IF NOT EXISTS `user_profile_table` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `color` TEXT NOT NULL, `token` TEXT NOT NULL, `name` TEXT NOT NULL, `avatarUri` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `kids` INTEGER NOT NULL, `adultPinDisabled` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `user_details_table` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `email` TEXT NOT NULL, `logoutUri` TEXT, `activeProfileId` INTEGER NOT NULL, `cardLastDigits` TEXT NOT NULL, `phone` TEXT NOT NULL, `crmPaymentSystem` TEXT NOT NULL, `tenant` TEXT NOT NULL, `ipressoTenant` TEXT NOT NULL, `roles` TEXT, `age` INTEGER, `dateOfBirth` TEXT, `gender` TEXT, `statusMissingAgreements` INTEGER NOT NULL, `statusSuspended` INTEGER NOT NULL, `statusDownload` INTEGER NOT NULL, `statusCatchupAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isExpandable` INTEGER NOT NULL, `expandedImageUrl` TEXT NOT NULL, `clickAction` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCustomer` TEXT, `typeContact` INTEGER, `idContact` TEXT, `key` TEXT, `parameter` TEXT, `date` TEXT, `createTimeStamp` INTEGER)"
  };

  private static final String IDENTITY_HASH = "ixdador-db-1";

  private volatile BookmarkDao _bookmarkDao;

  private volatile ProfileDao _profileDao;

  private volatile SubscriberDetailsDao _subscriberDetailsDao;

  private volatile NotificationDao _notificationDao;

  private volatile OfflineEventDao _offlineEventDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
          db.execSQL(sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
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
    super.performClear(false, TABLES);
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao == null) {
      synchronized (this) {
        if (_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
      }
    }
    return _bookmarkDao;
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao == null) {
      synchronized (this) {
        if (_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
      }
    }
    return _profileDao;
  }

  @Override
  public SubscriberDetailsDao subscriberDetailsDao() {
    if (_subscriberDetailsDao == null) {
      synchronized (this) {
        if (_subscriberDetailsDao == null) {
          _subscriberDetailsDao = new SubscriberDetailsDao_Impl(this);
        }
      }
    }
    return _subscriberDetailsDao;
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao == null) {
      synchronized (this) {
        if (_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
      }
    }
    return _notificationDao;
  }

  @Override
  public OfflineEventDao offlineEventDao() {
    if (_offlineEventDao == null) {
      synchronized (this) {
        if (_offlineEventDao == null) {
          _offlineEventDao = new OfflineEventDao_Impl(this);
        }
      }
    }
    return _offlineEventDao;
  }
}
