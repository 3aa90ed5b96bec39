/*
 * Converts between JSON objects and DrmPojo, passing both nested values to one shared SourcePojo
 * adapter taken from Moshi. fromJson walks the object's keys and records in a bit mask which ones
 * appeared. It then builds the result with the plain constructor or with a reflectively found
 * defaults constructor cached in constructorRef. toJson writes both keys in a fixed order and
 * refuses a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * val moshi = Moshi.Builder().build()
 * val drmPojoJsonAdapter = moshi.adapter<DrmPojo>()
 * ```
 */
internal class DrmPojoJsonAdapter(moshi : Moshi) : JsonAdapter<DrmPojo>() {
  /**
   * selectName returns the matched key's index in this list, so 0 is WIDEVINE and 1 is CLEAR_KEY;
   * -1 means no key matched.
   */
  private val options : JsonReader.Options = JsonReader.Options.of("WIDEVINE", "CLEAR_KEY")

  private val nullableSourcePojoAdapter : JsonAdapter<SourcePojo?> =
      moshi.adapter(SourcePojo::class.java, emptySet(), "widevine")

  override fun toString(): String = "GeneratedJsonAdapter(DrmPojo)"

  @Volatile
  private var constructorRef : Constructor<DrmPojo>? = null

  override fun fromJson(reader : JsonReader) : DrmPojo {
    var widevine : SourcePojo? = null
    var clearKey : SourcePojo? = null
    // The mask starts with every bit set, and reading a key clears its bit (bit 0 widevine, bit 1
    // clearKey), even when the JSON value is null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // widevine
          widevine = nullableSourcePojoAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          // clearKey
          clearKey = nullableSourcePojoAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both low bits were cleared. If only WIDEVINE appeared, the mask is
    // 0xFFFFFFFE, and the set bit 1 makes the defaults constructor use clearKey's default.
    if (_mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are provided, evade reflection.
      return DrmPojo(
          widevine = widevine,
          clearKey = clearKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        localConstructorRef = DrmPojo::class.java.getDeclaredConstructor(SourcePojo::class.java,
            SourcePojo::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }

      return localConstructorRef.newInstance(
          widevine,
          clearKey,
          _mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer : JsonWriter, value : DrmPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WIDEVINE")
    nullableSourcePojoAdapter.toJson(writer, value.widevine)
    writer.name("CLEAR_KEY")
    nullableSourcePojoAdapter.toJson(writer, value.clearKey)
    writer.endObject()
  }
}
