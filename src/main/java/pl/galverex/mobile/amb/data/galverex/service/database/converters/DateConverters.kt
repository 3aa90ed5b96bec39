/*
 * Converts ZonedDateTime to and from epoch milliseconds for Room; null stays null in both
 * directions.
 */
package pl.galverex.mobile.amb.data.galverex.service.database.converters

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

class DateConverters {

  @TypeConverter
  fun fromZoneDateTime(value: ZonedDateTime?): Long? {
    return value?.toInstant()?.toEpochMilli()
  }

  @TypeConverter
  fun toZoneDateTime(value: Long?): ZonedDateTime? {
    return if (value != null) {
      val instant = Instant.ofEpochMilli(value)
      // The stored value keeps no zone, so the instant is rebuilt in whatever zone is current when
      // it is read.
      ZonedDateTime.ofInstant(instant, ZonedDateTime.now().zone)
    } else {
      null
    }
  }
}
