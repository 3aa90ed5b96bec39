/*
 * Stores a BookmarkEntity.Type column as its constant name; reading back uses valueOf, which
 * throws IllegalArgumentException for a name no longer in the enum.
 */
package pl.galverex.mobile.amb.data.galverex.service.database.converters

import androidx.room.TypeConverter
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity

class BookmarkTypeConverter {

  @TypeConverter
  fun fromBookmarkEntityType(type: BookmarkEntity.Type): String {
    return type.name
  }

  @TypeConverter
  fun toBookmarkEntityType(value: String): BookmarkEntity.Type {
    return BookmarkEntity.Type.valueOf(value)
  }
}
