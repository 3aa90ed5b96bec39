package pl.draribex.foapp.apputils.room.converter

import androidx.room.TypeConverter

/**
 * Lists are stored as one comma-joined string, so ["a","b"] becomes "a,b" and reads back as two
 * items.
 */
class StringListConverter {
    companion object {
        private const val SEPARATOR = ","
    }

    @TypeConverter
    fun toString(list: List<String>?): String? {
        return list?.joinToString(separator = SEPARATOR)
    }

    @TypeConverter
    fun fromString(s: String?): List<String>? {
        // An empty string reads back as a one-item list holding "", not an empty list.
        return s?.split(SEPARATOR)
    }
}
