/*
 * Reads and writes PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo, a JSON object with the
 * single known key productType, parsed by Moshi's String adapter. fromJson notes in bit 0 of mask0
 * whether productType appeared. When it did not, it falls back to a cached, reflectively found
 * default-arguments constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojo_TrackingConfigPojo_CustomDataPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productType")

  @Volatile
  private var constructorRef:
      Constructor<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo>? = null

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo {
    var productType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productType = nullableStringAdapter.fromJson(reader)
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
    // When productType is present, even as an explicit null, the mask is 0xfffffffe and the
    // constructor is called directly. An object with only unknown keys keeps mask0 = -1 with bit 0
    // set, so productType takes its default.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo(
        productType = productType
      )
    } else {
      val localConstructor: Constructor<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo> =
          this.constructorRef ?:
          PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // mask0 is passed unchanged, and the trailing null fills the marker parameter, which only
      // tells this constructor's signature apart.
      return localConstructor.newInstance(
        productType,
        mask0,
        null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter, value: PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo?) {
    // Null values are rejected here; wrapping the adapter with nullSafe() makes null write as JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value.productType)
    writer.endObject()
  }
}
