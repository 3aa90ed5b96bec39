/*
 * Maps StripesConfigPojo to and from a JSON object with optional integer "height" and "width"
 * keys, sharing one nullable Int adapter for both. fromJson marks each key it reads in a bitmask.
 * It builds through the primary constructor when both keys were present. Otherwise it builds
 * through a cached reflective constructor that takes the mask and applies defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class StripesConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<StripesConfigPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height",
      "width")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  @Volatile
  private var constructorRef: Constructor<StripesConfigPojo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StripesConfigPojo").append(')')
    }

  override fun fromJson(reader: JsonReader): StripesConfigPojo {
    // Bit 0 tracks height and bit 1 tracks width, and a key with a JSON null value still clears
    // its bit.
    var i = -1
    var height: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            height = nullableIntAdapter.fromJson(reader)
            i = i and 1.inv()
        }
        1 -> {
            width = nullableIntAdapter.fromJson(reader)
            i = i and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only "width" present, i is 0xfffffffd, which fails this test, so height is taken from
    // its default.
    return if (i == 0xfffffffc.toInt()) {
      StripesConfigPojo(
        height = height,
        width = width
      )
    } else {
      // The parameter list is the two Int properties, the default mask and the marker; the
      // constructor is looked up once by these types and kept in constructorRef for later calls.
      val localConstructor: Constructor<StripesConfigPojo>? = this.constructorRef
          ?: StripesConfigPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
      height,
      width,
      i,
      null
      )
    }
  }

  /**
   * A null value is rejected with an exception rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: StripesConfigPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
