/*
 * Converts SubscriberDetailPojo.RolePojo to and from JSON with Moshi, reading and writing one
 * "name" key through a nullable String adapter. fromJson records in a bit mask whether "name"
 * appeared: if it did, it calls the primary constructor directly; if not, it looks up the
 * synthetic defaults constructor once, caches it in a volatile field, and passes the mask so the
 * class supplies its own default. toJson always writes the "name" key and rejects a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberDetailPojo_RolePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo.RolePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SubscriberDetailPojo.RolePojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriberDetailPojo.RolePojo)"

  override fun fromJson(reader: JsonReader): SubscriberDetailPojo.RolePojo {
    var name: String? = null
    // Bit 0 stays set while "name" is absent, so the default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: -1 with bit 0 cleared is -2, so any object that had "name", even with a JSON null,
    // returns here; an object without it keeps -1 and goes reflective.
    if (mask0 == 0xfffffffe.toInt()) {
      return SubscriberDetailPojo.RolePojo(
          name = name
      )
    } else {
      // Use the synthetic defaults constructor so missing fields get their default values.
      val localConstructor: Constructor<SubscriberDetailPojo.RolePojo> = this.constructorRef
          ?: SubscriberDetailPojo.RolePojo::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Concurrent first calls may each look the constructor up; the volatile write makes
            // the cached one visible to other threads.
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubscriberDetailPojo.RolePojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
