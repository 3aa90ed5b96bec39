package pl.draribex.foapp.data.source.ixdador.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.draribex.foapp.apputils.room.converter.StringListConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.foapp.data.source.ixdador.db.dao.OfflineEventDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity
import pl.draribex.foapp.data.source.ixdador.db.model.OfflineEventEntity
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

/** The app's Room database: bookmarks, profiles, subscriber details, notifications, offline events. */
@Database(
    entities = [BookmarkEntity::class, ProfileEntity::class, NotificationEntity::class, OfflineEventEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(StringListConverter::class)
abstract class IxdaDorDatabase : RoomDatabase() {

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun profileDao(): ProfileDao

    abstract fun subscriberDetailsDao(): SubscriberDetailsDao

    abstract fun notificationDao(): NotificationDao

    abstract fun offlineEventDao(): OfflineEventDao

    companion object {
        private const val DATABASE_NAME = "ixdador.db"

        @Volatile
        private var instance: IxdaDorDatabase? = null

        @JvmStatic
        fun getInstance(app: Application): IxdaDorDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(app, IxdaDorDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
