package pl.draribex.foapp.apputils.room.converter

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Lists are stored as a JSON array, so ["a,b","c"] reads back as the same two items. Rows stored
 * earlier as one comma-joined string ("a,b") still read back split at each comma.
 */
class StringListConverter {
    companion object {
        private const val SEPARATOR = ","
        private val listAdapter: JsonAdapter<List<String>> by lazy {
            Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, String::class.java))
        }
    }

    @TypeConverter
    fun toString(list: List<String>?): String? {
        return list?.let { listAdapter.toJson(it) }
    }

    @TypeConverter
    fun fromString(s: String?): List<String>? {
        // In the comma-joined form an empty string is an empty list.
        return if (s?.startsWith("[") == true) listAdapter.fromJson(s) else if (s == "") emptyList() else s?.split(SEPARATOR)
    }
}
