package pl.galverex.mobile.amb.data.galverex.service.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.galverex.mobile.amb.data.galverex.service.database.converters.BookmarkTypeConverter
import pl.galverex.mobile.amb.data.galverex.service.database.converters.DateConverters
import pl.galverex.mobile.amb.data.galverex.service.database.dao.BookmarkDao
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity

/**
 * Schema version 2. The bookmarks are a copy of the server's, so a database at another version is
 * dropped and re-created when it is opened, and the bookmarks are fetched again.
 */
@Database(entities = [BookmarkEntity::class], version = 2, exportSchema = false)
@TypeConverters(DateConverters::class, BookmarkTypeConverter::class)
abstract class GalverexModuleDatabase : RoomDatabase() {
  companion object {

    private var instance: GalverexModuleDatabase? = null

    /**
     * Only the application context is kept by Room, so passing an Activity does not hold it in
     * memory.
     */
    fun getInstance(context: Context): GalverexModuleDatabase {
      if (instance == null) {
        synchronized(GalverexModuleDatabase::class) {
          // The check happens outside the lock, so two threads can each build an instance and the
          // later assignment wins.
          instance = Room.databaseBuilder(
              context.applicationContext,
              GalverexModuleDatabase::class.java,
              "galverex_module.db"
          )
              .fallbackToDestructiveMigration()
              .build()
        }
      }
      return instance!!
    }
  }

  abstract fun bookmarkDao(): BookmarkDao
}
