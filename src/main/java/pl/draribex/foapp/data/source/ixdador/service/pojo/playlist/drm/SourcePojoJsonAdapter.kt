/*
 * Reads and writes SourcePojo as a JSON object with one src key and hands the string to a nullable
 * String adapter from Moshi. fromJson skips unknown keys and tracks in a mask whether src
 * appeared. The mask decides between the plain constructor and a reflective defaults constructor
 * cached in constructorRef.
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
 * val sourcePojoJsonAdapter = moshi.adapter<SourcePojo>()
 * ```
 */
internal class SourcePojoJsonAdapter(moshi : Moshi) : JsonAdapter<SourcePojo>() {
  private val options : JsonReader.Options = JsonReader.Options.of("src")

  private val nullableStringAdapter : JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "src")

  override fun toString(): String = "GeneratedJsonAdapter(SourcePojo)"

  @Volatile
  private var constructorRef : Constructor<SourcePojo>? = null

  override fun fromJson(reader : JsonReader) : SourcePojo {
    var src : String? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // src
          src = nullableStringAdapter.fromJson(reader)
          // Assigning the mask outright equals clearing bit 0 from -1, because src is the only
          // property. A repeated src key overwrites the value and leaves the mask unchanged.
          _mask0 = 0xfffffffe.toInt()
        }
         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When src never appeared, the mask stays -1, so bit 0 is set and the defaults constructor
    // supplies src's default.
    if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are provided, evade reflection.
      return SourcePojo(
          src = src
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      var localConstructorRef = constructorRef
      // The constructor is looked up on first need and kept in the volatile field, so later calls
      // reuse it.
      if (localConstructorRef == null) {
        localConstructorRef = SourcePojo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }

      return localConstructorRef.newInstance(
          src,
          _mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer : JsonWriter, value : SourcePojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    nullableStringAdapter.toJson(writer, value.src)
    writer.endObject()
  }
}
