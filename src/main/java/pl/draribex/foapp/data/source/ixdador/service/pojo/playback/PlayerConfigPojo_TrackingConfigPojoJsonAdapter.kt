/*
 * Maps PlayerConfigPojo.TrackingConfigPojo to and from a JSON object with six keys. It reuses one
 * String adapter for url and sessionId and one Int adapter for the three ids, and uses the
 * CustomDataPojo adapter for the nested customData object. During fromJson each recognised key
 * clears its bit in mask0, and the final mask decides between a direct constructor call and the
 * reflective default-arguments constructor held in constructorRef. Unknown keys are skipped, and
 * toJson writes the six names in the same order as options.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojo_TrackingConfigPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TrackingConfigPojo>() {
  /**
   * Option index i corresponds to mask bit i, from url at bit 0 to customData at bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "sessionId", "customerId",
      "subscriberId", "contentId", "customData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * One adapter reads customerId, subscriberId and contentId; the customerId name only labels it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableCustomDataPojoAdapter:
      JsonAdapter<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo?> =
      moshi.adapter(PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java, emptySet(),
      "customData")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo.TrackingConfigPojo>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TrackingConfigPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TrackingConfigPojo {
    var url: String? = null
    var sessionId: String? = null
    var customerId: Int? = null
    var subscriberId: Int? = null
    var contentId: Int? = null
    var customData: PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subscriberId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contentId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          customData = nullableCustomDataPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the six low bits clear. Example: {"url":"u","contentId":7} clears
    // bits 0 and 4, leaving mask0 = 0xffffffee, so sessionId, customerId, subscriberId and
    // customData take their defaults in the branch below.
    if (mask0 == 0xffffffc0.toInt()) {
      return PlayerConfigPojo.TrackingConfigPojo(
        url = url,
        sessionId = sessionId,
        customerId = customerId,
        subscriberId = subscriberId,
        contentId = contentId,
        customData = customData
      )
    } else {
      // The reflective lookup runs only while constructorRef is still null; later reads with
      // missing keys reuse the stored constructor.
      val localConstructor: Constructor<PlayerConfigPojo.TrackingConfigPojo> =
          this.constructorRef ?:
          PlayerConfigPojo.TrackingConfigPojo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType,
          PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        url,
        sessionId,
        customerId,
        subscriberId,
        contentId,
        customData,
        mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PlayerConfigPojo.TrackingConfigPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, leaving the writer's serializeNulls
    // setting to decide whether null entries appear.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("customerId")
    nullableIntAdapter.toJson(writer, value.customerId)
    writer.name("subscriberId")
    nullableIntAdapter.toJson(writer, value.subscriberId)
    writer.name("contentId")
    nullableIntAdapter.toJson(writer, value.contentId)
    writer.name("customData")
    nullableCustomDataPojoAdapter.toJson(writer, value.customData)
    writer.endObject()
  }
}
