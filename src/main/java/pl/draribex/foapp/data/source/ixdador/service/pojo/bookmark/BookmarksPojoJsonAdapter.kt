/*
 * Converts BookmarksPojo to and from JSON objects with the keys id, type, title and items, handing
 * each value to an adapter obtained from Moshi at construction. Reading records in a bitmask which
 * keys appeared. When all four appear, the primary constructor is called directly. Otherwise a
 * reflective constructor that takes the mask is looked up once, cached and used.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarksPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookmarksPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "items")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val bookmarkTypePojoAdapter: JsonAdapter<BookmarkTypePojo> =
      moshi.adapter(BookmarkTypePojo::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfBookmarkPojoAdapter: JsonAdapter<List<BookmarkPojo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookmarkPojo::class.java),
      emptySet(), "items")

  /**
   * Volatile so a constructor stored by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BookmarksPojo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BookmarksPojo").append(')') }

  override fun fromJson(reader: JsonReader): BookmarksPojo {
    var id: Int? = null
    var type: BookmarkTypePojo? = null
    var title: String? = null
    var items: List<BookmarkPojo>? = null
    // Starts with every bit set; reading property n clears bit n, so 0xfffffff0 means all four
    // keys were seen.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null for id still clears its bit, so it counts as present rather than
          // absent.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike id and title, an explicit null here fails parsing.
          type = bookmarkTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          items = listOfBookmarkPojoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("items", "items", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffff0.toInt()) {
      return BookmarksPojo(
          id = id,
          type = type!!,
          title = title,
          items = items!!
      )
    }
    // Bits still set in the mask mark absent properties; the synthetic constructor applies their defaults.
    var localConstructor: Constructor<BookmarksPojo>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = BookmarksPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          BookmarkTypePojo::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // For example, a missing title leaves mask 0xfffffff4, where bit 2 is the only low bit still
    // set; the trailing null fills the marker parameter.
    return localConstructor.newInstance(id, type, title, items, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: BookmarksPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the read options.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("type")
    bookmarkTypePojoAdapter.toJson(writer, value.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfBookmarkPojoAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
